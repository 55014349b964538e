/*
 * Immutable holder for one API request's method code, URL, headers and parameters. The maps are
 * stored as given, not copied, so later changes the caller makes show through the getters.
 */
package unnamed;

import java.util.Map;

/**
 * 一次接口请求的内容：请求方式（1 GET，2 POST）、地址、请求头、参数
 */
public class ApiResult {

    private final int method;

    private final String url;

    private final Map<String, Object> headers;

    private final Map<String, Object> params;

    public ApiResult(int method, String url, Map<String, Object> headers, Map<String, Object> params) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
