/*
 * NetRequest variant that sends an encrypted body and decrypts the reply before parsing it.
 * requestBuilder returns a builder whose build creates a SecurityNetRequest, so the inherited
 * request flow reaches this createRequest. Its inner request encrypts the JSON text with
 * EncodeUtils.aEn3 and decrypts replies with aDe3. It then checks a code field against 0 and hands
 * the inner data object, or the whole reply, as a string to a JsonParsingListener wrapping the
 * success and error listeners.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.xm.ark.encode.EncodeUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 加密请求: 正文加密发送, 返回内容解密后再解析
 */
public class SecurityNetRequest extends NetRequest {

    protected SecurityNetRequest(NetRequestBuilder builder) {
        super(builder);
    }

    /**
     * The anonymous subclass overrides build only; the rest of the builder works as in NetRequest.
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context) {
            @Override
            public NetRequest build() {
                return new SecurityNetRequest(this);
            }
        };
    }

    @Override
    protected Request<?> createRequest(String header, JSONObject json) {
        String tag = mRequestUrl;
        // One error listener instance is shared by the Volley request and the parsing wrapper.
        Response.ErrorListener errorListener = new SecurityErrorListener(this, tag);
        SecurityJsonObjectRequest request = new SecurityJsonObjectRequest(mMethod, mRequestUrl, json, header,
                new JsonParsingListener(new SecurityResponseListener(this, tag), errorListener), errorListener);
        // Same default as NetRequest: 30000 ms, no retries, backoff multiplier 1.0.
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy(30000, 0, 1.0F));
        return request;
    }

    /**
     * 加密的 JSON 请求, 成功时回调解密后的数据字符串
     */
    public static class SecurityJsonObjectRequest extends Request<String> {

        /**
         * Code that marks success in a decrypted reply; the outer request's mSuccessCode is not
         * passed in here.
         */
        public static final int STATUS_SUCCESS = 0;

        private final JSONObject mRequestJson;
        private final String mHeader;
        private final Response.Listener<String> mListener;

        public SecurityJsonObjectRequest(int method, String url, JSONObject requestJson, String header,
                                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            mRequestJson = requestJson;
            mHeader = header;
            mListener = listener;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Unlike the gzip request, only the public-parameter header is added, with no fixed
            // header pair.
            Map<String, String> headers = new HashMap<>(super.getHeaders());
            if (!TextUtils.isEmpty(mHeader)) {
                headers.put(StringDecoder.decode(""), mHeader);
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            if (mRequestJson == null) {
                return null;
            }
            // Encrypts the JSON's text form, and the result is sent as UTF-8 bytes.
            String encrypted = EncodeUtils.aEn3(mRequestJson.toString());
            // 密钥无效时不发送正文
            return encrypted == null ? null : encrypted.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The reply is read as text in the header charset, UTF-8 by default, before
                // decryption.
                String text = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
                String decrypted = EncodeUtils.aDe3(text);
                // A null result from aDe3 is reported as a ParseError instead of being parsed.
                if (decrypted == null) {
                    return Response.error(new ParseError(new IllegalStateException("decrypt failed")));
                }
                JSONObject json = new JSONObject(decrypted);
                // A missing code counts as success; any other code becomes a QuavafenServerError
                // with the reply's decoded message.
                int code = json.optInt(StringDecoder.decode(""), STATUS_SUCCESS);
                if (code != STATUS_SUCCESS) {
                    QuavafenServerError error = new QuavafenServerError();
                    error.setErrorCode(code);
                    error.setMessage(json.optString(StringDecoder.decode("")));
                    return Response.error(error);
                }
                // When the decoded data key holds an object, only that object's text is delivered.
                // Otherwise the whole reply is delivered, including when that key holds an array
                // or a plain value.
                JSONObject data = json.optJSONObject(StringDecoder.decode(""));
                return Response.success((data != null ? data : json).toString(),
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any other failure, such as invalid JSON after decryption, becomes a ParseError.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(String response) {
            // With a null listener, a successful response is dropped.
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }
    }
}
