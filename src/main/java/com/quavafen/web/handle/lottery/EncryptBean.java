/*
 * Write-only holder of the lottery signature values; timestamp stays null until set.
 */
package com.quavafen.web.handle.lottery;

/**
 * 参与签名的抽奖视频数据
 */
public class EncryptBean {
    private Long timestamp;
    private String sourceId;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
