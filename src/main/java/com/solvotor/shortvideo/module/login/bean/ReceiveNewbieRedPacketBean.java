package com.solvotor.shortvideo.module.login.bean;

import java.io.Serializable;

/**
 * 新人红包领取结果
 */
public class ReceiveNewbieRedPacketBean implements Serializable {
}
