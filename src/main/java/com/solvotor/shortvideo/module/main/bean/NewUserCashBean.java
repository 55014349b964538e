package com.solvotor.shortvideo.module.main.bean;

import java.io.Serializable;

/**
 * 新人提现结果
 */
public class NewUserCashBean implements Serializable {
}
