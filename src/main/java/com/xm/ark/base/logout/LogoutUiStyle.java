/*
 * Two styles for the logout notice page: Default and InfoClear.
 */
package com.xm.ark.base.logout;

/**
 * 注销提示页的样式
 */
public enum LogoutUiStyle {
    Default,
    InfoClear
}
