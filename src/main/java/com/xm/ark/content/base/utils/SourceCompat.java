package com.xm.ark.content.base.utils;

public final class SourceCompat {

    private SourceCompat() {
    }

    /**
     * 检查内容平台依赖的广告源
     *
     * @param sourceName 广告源名称
     */
    public static ContentSourceInspector targetPlatform(String sourceName) {
        return new ContentSourceInspector(sourceName);
    }
}
