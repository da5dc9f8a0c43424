/*
 * Pairs "user/integral" with PersonalIntegralResponse, so the reply is read for two int fields,
 * grade and integral.
 */
package com.solmelio.gansu.dao.logic.user;

import com.solmelio.gansu.common.http.logic.HttpLogic;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

public class PersonalIntegralLogic extends HttpLogic<PersonalIntegralResponse> {
    public PersonalIntegralLogic() {
        super("user/integral", PersonalIntegralResponse.class);
    }
}
