/*
 * Contract between the login screen and LoginPresenter: each of the four Presenter requests
 * answers on a matching View handler, and failures go to BaseView.handleError.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.wrapper.BaseView;

public interface LoginWrapper {

    interface View extends BaseView {
        void setPresenter(Presenter presenter);

        void handleLoginResult(LoginResult loginResult);

        /**
         * Handler names do not follow the request names: getPersonalIntegral answers here and
         * getUserInfoDetail answers at handleUserInfo.
         */
        void handlePersonalIntegral(PersonalIntegralResponse result);

        void handleSiteInfoResult(RequestSiteInfoResult result);

        void handleThirdLoginResult(ThirdLoginResult result);

        void handleUserInfo(UserInfoBean result);
    }

    interface Presenter {
        void requestSiteInfo();

        void loginByThirdParty(ThirdLoginParams params);

        void getUserInfoDetail(UserInfoParams params);

        void getPersonalIntegral(PersonalIntegralParams params);

        /**
         * stop() is supplied by BasePresenter, since LoginPresenter does not define it.
         */
        void stop();
    }
}
