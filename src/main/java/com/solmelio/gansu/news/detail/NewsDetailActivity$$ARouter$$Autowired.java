/*
 * Copies contentId and contentType from the activity's starting intent into its fields, keeping
 * each field's current value when the extra is absent.
 */
package com.solmelio.gansu.news.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailActivity substitute = (NewsDetailActivity)target;
    // getExtras can be null, in which case contentId stays unchanged.
    substitute.contentId = substitute.getIntent().getExtras() == null ? substitute.contentId : substitute.getIntent().getExtras().getString("contentId", substitute.contentId);
    // getIntExtra needs no null check and falls back to the field's current value.
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
