/*
 * Third-party login body made only of strings, sex included, though UserInfoBean keeps sex as an
 * int. Every field is write-only; unset ones are null and left out of the JSON by default Gson.
 */
package com.solmelio.gansu.dao.model.params.user;

public class ThirdLoginParams {
    private String openid;
    private String type;
    private String username;
    private String headimg;
    private String sex;
    private String deviceToken;

    public void setOpenid(String openid) { this.openid = openid; }
    public void setType(String type) { this.type = type; }
    public void setUsername(String username) { this.username = username; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public void setSex(String sex) { this.sex = sex; }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
}
