/*
 * Volley request that sends a JSON body gzip-compressed and parses the reply as JSON. getHeaders
 * adds a fixed decoded header pair and, when present, the prepared public-parameter string.
 * getBody compresses the JSON text. parseNetworkResponse decompresses gzip replies, reads a code
 * field and turns any code other than mSuccessCode into a QuavafenServerError, so only successful
 * JSON reaches the listener.
 */
package com.xm.ark.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.solvotor.shortvideo.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * JSON 请求, 正文以 gzip 压缩发送, 公共参数放在请求头里
 */
public class QuavafenJsonObjectGzipRequest extends Request<JSONObject> {

    private final JSONObject mRequestJson;
    private final String mHeader;
    private final Response.Listener<JSONObject> mListener;
    private final int mSuccessCode;

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject requestJson, String header,
                                         Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
        super(method, url, errorListener);
        mRequestJson = requestJson;
        mHeader = header;
        mListener = listener;
        mSuccessCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copies the base headers into a new map so they can be extended.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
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
        // A null JSON sends no body.
        if (mRequestJson == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream, which writes its trailer before toByteArray
        // reads the bytes; reading inside the try would return cut-off data.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(mRequestJson.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // If compression fails, the plain UTF-8 JSON is sent instead, under the same content
            // type.
            return mRequestJson.toString().getBytes(StandardCharsets.UTF_8);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = readBody(response);
            JSONObject json = new JSONObject(text);
            // A missing code field defaults to mSuccessCode, so a reply without one counts as
            // success.
            int code = json.optInt(StringDecoder.decode(""), mSuccessCode);
            // For example with mSuccessCode 0, reply code 0 succeeds, while reply code 1 becomes a
            // server error carrying 1 and the reply's decoded message field.
            if (code != mSuccessCode) {
                QuavafenServerError error = new QuavafenServerError();
                error.setErrorCode(code);
                error.setMessage(json.optString(StringDecoder.decode("")));
                return Response.error(error);
            }
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    private static String readBody(NetworkResponse response) throws IOException {
        byte[] data = response.data;
        // 0x1f 0x8b is the gzip magic number; bodies of two bytes or fewer are read as plain text.
        if (data.length > 2 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
                // Reads in 4 KB chunks until the stream ends.
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            // Decompressed text is always read as UTF-8, whatever the header charset.
            return out.toString(StandardCharsets.UTF_8.name());
        }
        // Plain bodies use the charset from the response headers, or UTF-8 if none is given.
        return new String(data, HttpHeaderParser.parseCharset(response.headers, StandardCharsets.UTF_8.name()));
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With a null listener, a successful response is dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
