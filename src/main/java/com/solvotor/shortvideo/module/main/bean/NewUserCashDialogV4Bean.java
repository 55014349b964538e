package com.solvotor.shortvideo.module.main.bean;

import java.io.Serializable;

/**
 * 新人提现列表项
 */
public class NewUserCashDialogV4Bean implements Serializable {
}
