/*
 * Backs the login screen with four independent requests: site info, third-party login, user
 * details and personal integral, each sent through BasePresenter.request to its own
 * LoginWrapper.View handler. The view decides the order of calls; this class keeps no state of its
 * own.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;

import com.solmelio.gansu.dao.logic.main.RequestSiteInfoLogic;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.logic.user.ThirdLoginLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;

public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
        // Back-link set at construction so the view can call the methods below.
        view.setPresenter(this);
    }

    @Override
    public void requestSiteInfo() {
        // Site info needs no input, so the params argument is null.
        request(new RequestSiteInfoLogic(), null, view::handleSiteInfoResult);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams params) {
        request(new ThirdLoginLogic(), params, view::handleThirdLoginResult);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        request(new UserInfoLogic(), params, view::handleUserInfo);
    }

    @Override
    public void getPersonalIntegral(PersonalIntegralParams params) {
        request(new PersonalIntegralLogic(), params, view::handlePersonalIntegral);
    }
}
