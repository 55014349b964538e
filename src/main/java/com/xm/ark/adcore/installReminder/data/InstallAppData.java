/*
 * Holds the details of one ad-driven app install as plain, mutable string fields: the install
 * state, ad type, placement, resource id, ad source, package file path and package name. Callers
 * fill it through the setters and read it back through the getters. No field is checked or given a
 * default, so any of them may be null. The toString override joins every field in declaration
 * order, between decoded label pieces, to give one line of text.
 */
package com.xm.ark.adcore.installReminder.data;

import com.solvotor.shortvideo.StringDecoder;

import lombok.Data;

@Data
public class InstallAppData {

    // 安装状态
    private String installState;

    // 广告类型
    private String adType;
    // 广告位
    private String adPlacement;
    // 广告id
    private String adResourceId;
    // 广告平台
    private String adSource;
    // 安装包路径
    private String filePath;
    // 包名
    private String packageName;

    public String getInstallState() {
        return installState;
    }

    public void setInstallState(String installState) {
        this.installState = installState;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdPlacement() {
        return adPlacement;
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public String getAdResourceId() {
        return adResourceId;
    }

    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // A null field does not cause an exception here, because string concatenation turns it
        // into the text "null".
        return StringDecoder.decode("") + getInstallState() + StringDecoder.decode("") + getAdType()
                + StringDecoder.decode("") + getAdPlacement() + StringDecoder.decode("")
                + getAdResourceId() + StringDecoder.decode("") + getAdSource() + StringDecoder.decode("")
                + getFilePath() + StringDecoder.decode("") + getPackageName() + StringDecoder.decode("");
    }
}
