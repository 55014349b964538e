/*
 * Fluent builder that collects a method code, a URL and optional parameters, then hands them as
 * one request object to the shared network manager's queue. Call get or post before execute, since
 * execute uses whatever method and URL were last set.
 */
package unnamed;

import com.obraren.tool.network.core.NetworkManager;
import com.obraren.tool.network.core.RequestCall;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

public class RequestBuilder {
    private int requestMethod;
    private String url;
    private HashMap<String, Object> params;

    public RequestBuilder addParam(String key, Object value) {
        // Created lazily, so a request with no parameters passes a null map to ApiResult.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public RequestBuilder post(String moduleRootUrl) {
        // Method code 2 here and 1 in get; a later get or post call overwrites both method and
        // URL.
        this.requestMethod = 2;
        this.url = moduleRootUrl;
        return this;
    }

    public <T> RequestCall execute(IResponse<T> responseCallback) {
        ApiResult apiResult = new ApiResult(requestMethod, url, null, params);
        return NetworkManager.getInstance().enqueue(apiResult, responseCallback);
    }

    public RequestBuilder get(String moduleRootUrl) {
        this.requestMethod = 1;
        this.url = moduleRootUrl;
        return this;
    }
}
