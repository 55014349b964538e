/*
 * Write-only holder of the values that go into the ecpm signature; with no getters, only
 * field-based access can read it.
 */
package com.quavafen.web.handle.ecpm.model;

/**
 * 参与签名的激励视频数据
 */
public class EncryptBean {
    /**
     * Boxed, so it stays null until set.
     */
    private Long timestamp;
    private double ecpm;
    private boolean ecpmSuccess;
    private String sourceId;

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmSuccess(boolean ecpmSuccess) {
        this.ecpmSuccess = ecpmSuccess;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
