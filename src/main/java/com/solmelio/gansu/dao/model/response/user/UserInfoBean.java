/*
 * Current-user record parsed from replies and stored by UserHelper. A non-empty id is what
 * UserHelper treats as logged in; phone and paiPaiAccess drive its binding and access checks.
 */
package com.solmelio.gansu.dao.model.response.user;

public class UserInfoBean {
    private String id;
    private String username;
    private String headimg;
    private int sex;
    private String phone;
    private String mediaId;
    private String inviteCode;
    private boolean paiPaiAccess;

    public String getId() { return id; }
    public String getUsername() { return username; }
    /**
     * Setters change the object in place; UserHelper persists the change only when saveUserInfo is
     * called again.
     */
    public void setUsername(String username) { this.username = username; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public void setSex(int sex) { this.sex = sex; }
    public String getPhone() { return phone; }
    public String getMediaId() { return mediaId; }
    public String getInviteCode() { return inviteCode; }
    public boolean isPaiPaiAccess() { return paiPaiAccess; }
}
