/*
 * Serializable record for one scrolling barrage message: a nickname, an avatar string and the
 * message text, each with a plain getter and setter.
 */
package com.solvotor.shortvideo.module.video.bean;

import java.io.Serializable;

/**
 * 提现弹幕：昵称、头像、内容 
 */
public class DanmuBean implements Serializable {

    private String nickName;
    /**
     * Stored as an opaque string; this class neither loads nor checks it.
     */
    private String headImg;
    private String barrageMes;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBarrageMes() {
        return barrageMes;
    }

    public void setBarrageMes(String barrageMes) {
        this.barrageMes = barrageMes;
    }

}
