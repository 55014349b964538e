/*
 * Serializable pair of a wheel id and a page title, both Strings defaulting to null; the fixed
 * version id keeps old serialized copies readable.
 */
package com.xm.ark.base.beans.wheel;

import java.io.Serializable;

/**
 * 大转盘页面配置
 */
public class WheelConfigBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String wheelId;
    private String title;

    public String getWheelId() {
        return wheelId;
    }

    public void setWheelId(String wheelId) {
        this.wheelId = wheelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
