/*
 * Response model for device activation, extending PrejudgeNatureBean with notice,
 * account-cancellation and review fields. fastjson fills each public field from the JSON key named
 * in its JSONField annotation, and @Keep stops shrinking from renaming the fields. Primitive
 * booleans stay false when a key is absent, while the boxed applyCancelTime stays null.
 */
package com.xm.ark.deviceActivate;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 激活接口返回：判量结果之外，还带有停运公告、注销状态和审核开关
 */
@Keep
public class DeviceActivateBean extends PrejudgeNatureBean {

    // 审核模式开关
    @JSONField(name = "status")
    public boolean status;

    // 是否展示停运公告
    @JSONField(name = "isShowNotice")
    public boolean isShowNotice;

    @JSONField(name = "noticeTitle")
    public String noticeTitle;

    @JSONField(name = "noticeContent")
    public String noticeContent;

    // 账号是否已申请注销
    @JSONField(name = "isCancelAccount")
    public boolean isCancelAccount;

    // 注销是否还能撤回
    @JSONField(name = "isCanCancel")
    public boolean isCanCancel;

    // 申请注销的时间
    @JSONField(name = "applyCancelTime")
    public Long applyCancelTime;

    // 允许上报的自定义事件编号
    @JSONField(name = "customizeCodeList")
    public List<String> customizeCodeList;

    @JSONField(name = "winningIdea")
    public String winningIdea;
}
