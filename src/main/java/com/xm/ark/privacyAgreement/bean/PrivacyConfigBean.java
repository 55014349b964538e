/*
 * Plain data holder for one privacy category entry and its text.
 */
package com.xm.ark.privacyAgreement.bean;

import androidx.annotation.Keep;

/**
 * 隐私分类配置（assets 中的列表项）：应用分类与对应的隐私说明
 */
@Keep
public class PrivacyConfigBean {

    public String categoryIn;

    public String categoryOut;

    public String content;
}
