/*
 * Holds a NetRequest builder made from the context and an optional parameter map; RequestHelper
 * reads both when it is constructed.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.NetRequest;

import java.util.Map;

/**
 * 内容模块的请求数据: 请求构建器 + 附加参数
 */
public class RequestData {

    public final NetRequest.NetRequestBuilder builder;
    public Map<String, String> params;

    public RequestData(Context context) {
        builder = NetRequest.requestBuilder(context);
    }
}
