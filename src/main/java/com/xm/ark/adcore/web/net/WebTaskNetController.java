/*
 * Sends POST requests for web tasks through the builder inherited from Host3NetController. Each
 * outcome is wrapped in a Result and handed to a ResponseConsumer. On success the response JSON is
 * parsed into resultClass with fastjson; on failure the Result wraps null. The consumer later
 * calls dispatch, which chooses between the success callback and the fail runnable.
 */
package com.xm.ark.adcore.web.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.xm.ark.adcore.core.ResultCallback2;
import com.xm.ark.adcore.ad.controller.Host3NetController;

import org.json.JSONObject;

import unnamed.NetCallbackHost;
import unnamed.ResponseConsumer;

/**
 * 网页任务接口
 */
public class WebTaskNetController extends Host3NetController {

    public WebTaskNetController(Context context) {
        super(context);
    }

    /**
     * 请求标识（同一页面的请求共用）
     */
    public String getTag() {
        // Class name plus the identity hash in hex, for example the class name followed by
        // @1b6d3586. It stays the same for this instance.
        return getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this));
    }

    /**
     * 提交请求：结果（成功时为 resultClass 的对象）通过 {@link NetCallbackHost} 交给 consumer
     */
    public <T> void post(String tag, String function, final Class<T> resultClass, JSONObject params, final ResponseConsumer consumer) {
        // getNewUrl builds the URL from function. The success path converts the response to a
        // string and parses it into resultClass, while the fail path wraps null so dispatch later
        // takes the fail branch.
        requestBuilder()
                .Url(getNewUrl(function))
                .Json(params)
                .Success(response -> consumer.accept(new Result<>(JSON.parseObject(response.toString(), resultClass))))
                .Fail(error -> consumer.accept(new Result<T>(null)))
                .Method(Request.Method.POST)
                .build().request();
    }

    /**
     * Carries one parsed value, or null after a failed request.
     */
    private static final class Result<T> implements NetCallbackHost {
        private final T value;

        Result(T value) {
            this.value = value;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void dispatch(Object success, Runnable onFail) {
            // Success needs both a non-null value and a ResultCallback2. A null value, or a
            // callback of another type, runs onFail if one was given.
            if (value != null && success instanceof ResultCallback2) {
                ((ResultCallback2<T>) success).onResult(value);
            } else if (onFail != null) {
                onFail.run();
            }
        }
    }
}
