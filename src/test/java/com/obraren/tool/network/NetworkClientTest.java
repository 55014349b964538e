/*
 * Feeds raw response bodies straight to ResponseParser.deliver and records what reaches an
 * IResponse, with no network involved. The tests pin the envelope rules. Code 200 means success,
 * with data converted to the callback's declared type. Any other code goes to onFailure with the
 * code and msg. A non-JSON body fails with ERROR_PARSE. A missing data field gives
 * onSuccess(null).
 */
package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.core.ResponseParser;
import com.obraren.tool.network.response.IResponse;
import com.obraren.videostream.bean.PageInfoBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of the app backend, as the network layer hands it to the caller's IResponse.
 */
public class NetworkClientTest {

    /**
     * Puts both callbacks into one list: a success as its value, a failure as the string
     * "code:msg".
     */
    static class Recorder<T> implements IResponse<T> {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSuccess(T t) {
            results.add(t);
        }

        @Override
        public void onFailure(String code, String msg) {
            results.add(code + ":" + msg);
        }
    }

    @Test
    public void dataIsParsedIntoTheBeanTheCallbackDeclares() {
        // The empty anonymous subclass records PageInfoBean as a type argument of its generic
        // superclass, which can be read at run time. A plain new Recorder<>(), as used at 426,
        // leaves no such type.
        Recorder<PageInfoBean> page = new Recorder<PageInfoBean>() {
        };
        ResponseParser.deliver("{\"code\":200,\"msg\":\"ok\",\"data\":{\"records\":"
                + "[{\"sourceUrl\":\"v1.mp4\",\"options\":\"A,B\",\"answer\":\"A\"}]}}", page);

        PageInfoBean bean = (PageInfoBean) page.results.get(0);
        assertEquals(1, bean.getRecords().size());
        assertEquals("v1.mp4", bean.getRecords().get(0).getSourceUrl());
        // Parsing leaves the record unanswered: isAnswer is 0 even though the JSON carries an
        // answer field.
        assertEquals(0, bean.getRecords().get(0).isAnswer());
    }

    @Test
    public void aCodeOtherThan200GoesToOnFailureWithTheServerMessage() {
        Recorder<PageInfoBean> page = new Recorder<PageInfoBean>() {
        };
        ResponseParser.deliver("{\"code\":500,\"msg\":\"busy\",\"data\":null}", page);

        assertEquals("500:busy", page.results.get(0));
    }

    @Test
    public void aBodyThatIsNotJsonFails() {
        Recorder<PageInfoBean> page = new Recorder<PageInfoBean>() {
        };
        ResponseParser.deliver("<html>502</html>", page);

        assertTrue(((String) page.results.get(0)).startsWith(ResponseParser.ERROR_PARSE + ":"));
    }

    @Test
    public void untypedCallbacksGetTheJsonValueAndStringCallbacksTheText() {
        Recorder<Object> raw = new Recorder<>();
        ResponseParser.deliver("{\"code\":200,\"data\":1700000000000}", raw);
        ResponseParser.deliver("{\"code\":200,\"data\":{\"channel\":\"c1\"}}", raw);
        Recorder<String> text = new Recorder<String>() {
        };
        ResponseParser.deliver("{\"code\":200,\"data\":{\"k\":1}}", text);
        ResponseParser.deliver("{\"code\":200,\"data\":\"abc\"}", text);

        // A bare number arrives as a Long and an object as fastjson's JSONObject. A String
        // callback gets the data object re-serialized as compact text, and a JSON string as its
        // content.
        assertEquals(1700000000000L, raw.results.get(0));
        assertEquals("c1", ((JSONObject) raw.results.get(1)).getString("channel"));
        assertEquals("{\"k\":1}", text.results.get(0));
        assertEquals("abc", text.results.get(1));
    }

    @Test
    public void missingDataGivesNull() {
        Recorder<PageInfoBean> page = new Recorder<PageInfoBean>() {
        };
        ResponseParser.deliver("{\"code\":200}", page);

        assertEquals(1, page.results.size());
        assertNull(page.results.get(0));
    }
}
