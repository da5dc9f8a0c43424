/*
 * Four read-only strings for the personal center's level border, level, integral and nickname
 * text, filled by Gson from matching keys.
 */
package com.solmelio.gansu.dao.model.response.config;

public class PersonalFont {
    private String levelBorder;
    private String levelFont;
    private String integralFont;
    private String nickFont;

    public String getLevelBorder() { return levelBorder; }
    public String getLevelFont() { return levelFont; }
    public String getIntegralFont() { return integralFont; }
    public String getNickFont() { return nickFont; }
}
