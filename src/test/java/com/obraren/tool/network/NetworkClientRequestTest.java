/*
 * Sends one request through NetworkClient to the URL that NetworkClient.buildUrl makes from
 * StringDecoder.decode. The callback must not run synchronously. Once the main looper runs, it
 * must get exactly one onFailure with NetworkManager.ERROR_NETWORK.
 */
package com.obraren.tool.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.network.core.NetworkManager;
import com.obraren.tool.network.response.IResponse;
import com.solvotor.shortvideo.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientRequestTest {

    @Test
    public void aRequestToTheHiddenBackendAddressAnswersOnFailureOnTheMainThread() {
        List<String> answers = new ArrayList<>();
        NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")))
                .addParam("pageNum", 1)
                .execute(new IResponse<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        answers.add("success");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        answers.add(code);
                    }
                });
        // No answer yet: the result is posted to the main looper, and Robolectric's paused looper
        // runs it only on idle().
        assertEquals(0, answers.size());

        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(NetworkManager.ERROR_NETWORK), answers);
    }
}
