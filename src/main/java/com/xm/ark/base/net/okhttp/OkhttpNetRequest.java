/*
 * Sends JSON requests with OkHttp and reports the results through Volley's Response.Listener and
 * ErrorListener. request builds a signed JSON header and, when data is given, an encoded POST
 * body, then enqueues the call on a shared client. Each outcome becomes one of five runnables
 * handed to ThreadUtils2.runOnMainThread. printSuccess and printError are called from those
 * runnables and only read request details when logging is enabled.
 */
package com.xm.ark.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.encode.EncodeUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class OkhttpNetRequest {

    protected static final String TAG = StringDecoder.decode("");

    /**
     * Created lazily by newOkHttpClient and reused for every later request.
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * Builds the client on the first call with a 30-second connect timeout, retry on connection
     * failure and NetworkOkhttpListener's event listener factory. Later calls return the same
     * instance.
     */
    public static OkHttpClient newOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * Returns at once when logging is disabled. Otherwise it reads the request method and URL, the
     * request data when it is non-null, and the exception's message, so exception must be non-null
     * here.
     */
    static void printError(@NonNull Call call, String requestHeader, JSONObject dataObject, Exception exception) {
        if (!LogUtils.isLogEnable()) {
            return;
        }
        // 日志开启时读取请求信息，结果不做输出
        StringDecoder.decode("");
        StringDecoder.decode("");
        /*获取请求*/
        Request request = call.request();
        StringDecoder.decode("");
        request.method();
        String urlText = StringDecoder.decode("") + request.url();
        StringDecoder.decode("");
        if (dataObject != null) {
            dataObject.toString();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        exception.getMessage();
        StringDecoder.decode("");
    }

    /**
     * Same shape as printError, but reads the parsed response JSON instead of an exception.
     * ServerErrorRunnable also calls it, because a business error still comes with a readable
     * response.
     */
    static void printSuccess(@NonNull Call call, String requestHeader, JSONObject dataObject, JSONObject responseJson) {
        if (!LogUtils.isLogEnable()) {
            return;
        }
        // 日志开启时读取请求信息，结果不做输出
        StringDecoder.decode("");
        StringDecoder.decode("");
        /*获取请求*/
        Request request = call.request();
        StringDecoder.decode("");
        request.method();
        String urlText = StringDecoder.decode("") + request.url();
        StringDecoder.decode("");
        if (dataObject != null) {
            dataObject.toString();
        }
        StringHelper.newBuilderFrom("")
                .append(StringDecoder.decode("")).append(responseJson)
                .toString();
        StringDecoder.decode("");
    }

    public static void request(Context context,
                               final String url,
                               final JSONObject dataObject,
                               final Response.Listener<JSONObject> listener,
                               final Response.ErrorListener errorListener) {
        // The common header JSON is the base that gets signed, and the put calls below modify this
        // object.
        JSONObject pheadObj = NetSeverUtils.getPheadJson(context);
        // The timestamp is added before generateKey so the key covers it. The key is added
        // afterwards so it is not part of its own input. If either put throws JSONException, the
        // header is sent without the fields not yet added.
        try {
            //加入时间戳
            pheadObj.put(StringDecoder.decode(""), System.currentTimeMillis());
            //由请求头生成密钥
            String encryKey = EncodeUtils.generateKey(pheadObj);
            //再重新添加请求头
            pheadObj.put(StringDecoder.decode(""), encryKey);
        } catch (JSONException ignored) {
        }
        // The header string is fixed here and reused by every runnable for logging.
        final String hearerStr = pheadObj.toString();

        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the JSON value contain non-ASCII characters that OkHttp's normal
        // header methods would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(""), hearerStr);


        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headerBuilder.build());
        // Without dataObject no body is set and the request stays a GET. With it, the data is
        // wrapped under one decoded key, passed through EncodeUtils.aEn3 and sent as a POST.
        if (dataObject != null) {
            //封装正文
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(""), dataObject);
            } catch (Exception e) {
                // A failed put is only printed, and the wrapper is then sent as it stands.
                e.printStackTrace();
            }

            //加密
            RequestBody jsonBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), EncodeUtils.aEn3(requestBody.toString()));
            builder.post(jsonBody);
        }

        final Request request = builder.build();
        // enqueue runs the call asynchronously and its callbacks run on an OkHttp thread, which is
        // why each outcome is wrapped in a runnable and handed to ThreadUtils2.runOnMainThread. If
        // listener or errorListener is null, that outcome is dropped without any report.
        newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (errorListener != null) {
                    ThreadUtils2.runOnMainThread(
                            new FailureRunnable(
                                    call, hearerStr, dataObject, e, errorListener));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        // The body text goes through EncodeUtils.aDe3 before parsing. A body that
                        // cannot be read, decoded or parsed throws and ends up in the catch below.
                        JSONObject responseJson = new JSONObject(EncodeUtils.aDe3(responseBody.string()));
                        // optInt returns 0 when the field is missing or not numeric, so a response
                        // with no code is treated as a success.
                        final int code = responseJson.optInt(StringDecoder.decode(""));
                        if (code == 0) {
                            // 成功
                            if (listener != null) {
                                ThreadUtils2.runOnMainThread(
                                        new SuccessRunnable(
                                                call, hearerStr, dataObject, responseJson, listener));
                            }
                        } else {
                            // 业务错误
                            String msg = responseJson.optString(StringDecoder.decode(""));
                            // A non-zero code becomes a server error carrying that code and the
                            // response's message field, for example code 1001 together with its
                            // message text.
                            QuavafenServerError error = new QuavafenServerError();
                            error.setErrorCode(code);
                            error.setMessage(msg);

                            if (errorListener != null) {
                                ThreadUtils2.runOnMainThread(
                                        new ServerErrorRunnable(
                                                call, hearerStr, dataObject, responseJson, errorListener, error));
                            }
                        }
                    } else {
                        // 空数据
                        NullPointerException exception = new NullPointerException(StringDecoder.decode(""));
                        // A missing body is turned into a ParseError wrapping a new
                        // NullPointerException, so the listener gets the same error type as for a
                        // parse failure.
                        VolleyError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());

                        if (errorListener != null) {
                            ThreadUtils2.runOnMainThread(
                                    new NullResponseRunnable(
                                            call, hearerStr, dataObject, exception, errorListener, error));
                        }
                    }
                } catch (Exception e) {

                    // Any exception from reading, decoding or parsing the body lands here. It is
                    // reported as a ParseError that keeps the original stack trace.
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }

                    VolleyError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());

                    if (errorListener != null) {
                        ThreadUtils2.runOnMainThread(
                                new ExceptionErrorRunnable(
                                        call, hearerStr, dataObject, e, errorListener, error));
                    }
                }
            }
        });
    }
}
