/*
 * Plain public-field holder for one load-failure event. Every field starts null and nothing checks
 * them.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 加载失败的统计事件
 */
public class LoadFailStatBean {
    public String eventName;
    public String errorMsg;
    public String type;
    public String message;
}
