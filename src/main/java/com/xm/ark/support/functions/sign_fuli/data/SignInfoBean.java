package com.xm.ark.support.functions.sign_fuli.data;

import androidx.annotation.Keep;

/**
 * 签到福利页的签到信息
 */
@Keep
public class SignInfoBean {
}
