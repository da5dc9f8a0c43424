package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every injection but not used by this class.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MeFragment substitute = (MeFragment)target;
    // Throws if the fragment was created without arguments; a missing key yields false.
    substitute.fromActivity = substitute.getArguments().getBoolean("FROM_ACTIVITY");
  }
}
