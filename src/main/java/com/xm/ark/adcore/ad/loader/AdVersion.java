/*
 * Immutable pair of a minimum version code and name, both fixed at construction.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 广告平台模块要求的最低版本
 */
public class AdVersion {
    private final int targetCode;
    private final String targetName;

    public AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
