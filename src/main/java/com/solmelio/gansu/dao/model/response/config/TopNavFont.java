/*
 * Top-bar background settings: an int type plus two color strings, navBgColor and
 * navBgColorTarget, all read-only after parsing.
 */
package com.solmelio.gansu.dao.model.response.config;

public class TopNavFont {
    private int navBgColorType;
    private String navBgColor;
    private String navBgColorTarget;

    public int getNavBgColorType() { return navBgColorType; }
    public String getNavBgColor() { return navBgColor; }
    public String getNavBgColorTarget() { return navBgColorTarget; }
}
