/*
 * Data holder for the title bar buttons a web page asks for: each has display text and a script to
 * run on click.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import java.util.List;

/**
 * 网页设置的标题栏按钮
 */
public class ActionBarButtonList {

    /**
     * May be null, in which case the controller adds no buttons.
     */
    public List<ActionBarButton> buttons;

    public static class ActionBarButton {
        /**
         * 按钮文字
         */
        public String text;
        /**
         * 点击时在网页中执行的脚本
         */
        public String js;
    }
}
