/*
 * Gson maps the JSON keys style and footList onto this tree; Style nests the top-bar and
 * personal-center font settings.
 */
package com.solmelio.gansu.dao.model.response.config;

import java.util.List;

/**
 * 应用主题：顶部栏与个人中心的颜色、底部工具箱
 */
public class AppTheme {
    private Style style;
    private List<FootListBean> footList;

    public Style getStyle() { return style; }
    public List<FootListBean> getFootList() { return footList; }

    public static class Style {
        private TopNavFont topNav;
        private PersonalFont personal;

        public TopNavFont getTopNav() { return topNav; }
        public PersonalFont getPersonal() { return personal; }
    }

    /** 底部工具箱的工具类型 */
    public enum ToolType {
        /**
         * Names are lowercase, so any by-name match against them is case-sensitive.
         */
        video, live, wemedia, mine
    }
}
