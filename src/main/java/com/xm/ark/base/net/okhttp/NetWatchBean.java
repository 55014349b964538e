/*
 * Per-request record of timing points in epoch milliseconds. Each save method stamps
 * System.currentTimeMillis into one field, except saveRequestRd, which stores the caller's value.
 * Unsaved fields read as 0. The fields pair into start and end points for the call, DNS,
 * connection, secure connection, request headers and body, and response headers and body. A
 * phase's duration is its end minus its start: dnsEnd 1050 minus dnsStart 1000 gives 50 ms.
 * Nothing enforces save order, so check both fields are non-zero before subtracting.
 */
package com.xm.ark.base.net.okhttp;

/**
 * 一次请求各阶段的时间点(毫秒)
 */
public class NetWatchBean {

    /**
     * Stored as given, not stamped from the clock.
     */
    private long requestRd;
    private long callStart;
    private long callEnd;
    /**
     * Kept apart from callEnd; a failed call's total can be taken as callFail minus callStart.
     */
    private long callFail;
    private long dnsStart;
    private long dnsEnd;
    private long connectStart;
    private long connectEnd;
    /**
     * Both secure-connection fields stay 0 unless their save methods run, giving a 0 duration for
     * a skipped stage.
     */
    private long secureConnectStart;
    private long secureConnectEnd;
    private long requestHeadersStart;
    private long requestHeadersEnd;
    private long requestBodyStart;
    private long requestBodyEnd;
    private long responseHeadersStart;
    private long responseHeadersEnd;
    private long responseBodyStart;
    private long responseBodyEnd;

    /**
     * The only setter that takes an argument; the value is stored unchanged.
     */
    public void saveRequestRd(long requestRd) {
        this.requestRd = requestRd;
    }

    public long getRequestRd() {
        return requestRd;
    }

    /**
     * Repeated calls overwrite the earlier time, so each field keeps only its last save.
     */
    public void saveCallStart() {
        callStart = System.currentTimeMillis();
    }

    public long getCallStart() {
        return callStart;
    }

    public void saveCallEnd() {
        callEnd = System.currentTimeMillis();
    }

    public long getCallEnd() {
        return callEnd;
    }

    public void saveCallFail() {
        callFail = System.currentTimeMillis();
    }

    public long getCallFail() {
        return callFail;
    }

    public void saveDnsStart() {
        dnsStart = System.currentTimeMillis();
    }

    public long getDnsStart() {
        return dnsStart;
    }

    public void saveDnsEnd() {
        dnsEnd = System.currentTimeMillis();
    }

    public long getDnsEnd() {
        return dnsEnd;
    }

    public void saveConnectStart() {
        connectStart = System.currentTimeMillis();
    }

    public long getConnectStart() {
        return connectStart;
    }

    public void saveConnectEnd() {
        connectEnd = System.currentTimeMillis();
    }

    public long getConnectEnd() {
        return connectEnd;
    }

    public void saveSecureConnectStart() {
        secureConnectStart = System.currentTimeMillis();
    }

    public long getSecureConnectStart() {
        return secureConnectStart;
    }

    public void saveSecureConnectEnd() {
        secureConnectEnd = System.currentTimeMillis();
    }

    public long getSecureConnectEnd() {
        return secureConnectEnd;
    }

    public void saveRequestHeadersStart() {
        requestHeadersStart = System.currentTimeMillis();
    }

    public long getRequestHeadersStart() {
        return requestHeadersStart;
    }

    public void saveRequestHeadersEnd() {
        requestHeadersEnd = System.currentTimeMillis();
    }

    public long getRequestHeadersEnd() {
        return requestHeadersEnd;
    }

    public void saveRequestBodyStart() {
        requestBodyStart = System.currentTimeMillis();
    }

    public long getRequestBodyStart() {
        return requestBodyStart;
    }

    public void saveRequestBodyEnd() {
        requestBodyEnd = System.currentTimeMillis();
    }

    public long getRequestBodyEnd() {
        return requestBodyEnd;
    }

    public void saveResponseHeadersStart() {
        responseHeadersStart = System.currentTimeMillis();
    }

    public long getResponseHeadersStart() {
        return responseHeadersStart;
    }

    public void saveResponseHeadersEnd() {
        responseHeadersEnd = System.currentTimeMillis();
    }

    public long getResponseHeadersEnd() {
        return responseHeadersEnd;
    }

    public void saveResponseBodyStart() {
        responseBodyStart = System.currentTimeMillis();
    }

    public long getResponseBodyStart() {
        return responseBodyStart;
    }

    public void saveResponseBodyEnd() {
        responseBodyEnd = System.currentTimeMillis();
    }

    public long getResponseBodyEnd() {
        return responseBodyEnd;
    }
}
