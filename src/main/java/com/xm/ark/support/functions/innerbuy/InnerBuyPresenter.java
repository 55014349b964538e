/*
 * Implements FunctionInnerBuy on top of InnerBuyModel, turning Volley callbacks into the
 * CallBackListener and CallBackErrorListener pair each public method receives. The list queries
 * use small adapter listener classes that extract the array or report a CommonResp error. Order
 * status uses inline anonymous listeners. Ordering takes two steps: the server response carries an
 * order id and an encrypted payment payload, which is decrypted with AESUtils and passed to the
 * WeChat pay service. Success is reported only after that payment succeeds.
 */
package com.xm.ark.support.functions.innerbuy;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.encode.AESUtils;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class InnerBuyPresenter implements FunctionInnerBuy {

    private Application application;
    private InnerBuyModel model;

    /**
     * The Application is both the model's Context and the Context later given to the WeChat pay
     * call; neither field changes after construction.
     */
    public InnerBuyPresenter(Application context) {
        this.application = context;
        this.model = new InnerBuyModel(context);
    }


    /**
     * config must be non-null because its id and count are read at once. Errors can come from four
     * places: a network failure via OrderErrorListener, a null response, an exception while
     * decrypting or paying, or a failed payment.
     */
    @Override
    public void orderWithCommodity(OrderConfig config, final CallBackListener<OrderResult> successListener,
                                   final CallBackErrorListener errorListener) {

        model.orderWithCommodity(config.getCommodityID(), config.getCommodityNum(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Checked before any field is read; a null response is reported with code
                        // -1.
                        if (response == null) {
                            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                            return;
                        }
                        // Final so the anonymous pay callback can capture it; optString returns an
                        // empty string, not null, when the key is missing.
                        final String orderID = response.optString(StringDecoder.decode(""));
                        String encryptedPayJson = response.optString(StringDecoder.decode(""));
                        try {
                            // Any exception in this block, from decryption or from getting or
                            // calling the WeChat service, is caught below and reported with code
                            // -1.
                            String payJson = AESUtils.decrypt(encryptedPayJson);
                            ModuleService.getService(IWeChatService.class).pay(application,
                                    payJson, new IWXPayCallBack() {
                                @Override
                                public void payFail(int errorCode, String errMsg) {
                                    // Payment failures pass WeChat's own error code and message
                                    // through unchanged, so they can differ from the -1 used
                                    // elsewhere.
                                    errorListener.onError(new CommonResp(errorCode, errMsg));
                                }

                                @Override
                                public void paySuccess() {
                                    // The result carries only the order id taken from the order
                                    // response, not any data from the payment.
                                    OrderResult result = new OrderResult();
                                    result.setOrderId(orderID);
                                    successListener.onSuccess(result);
                                }
                            });
                        } catch (Exception e) {
                            errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                        }
                    }
                }, new OrderErrorListener(errorListener));
    }

    @Override
    public void queryCommodityList(String commodityName, CallBackListener<JSONArray> successListener,
                                   CallBackErrorListener errorListener) {

        // A response without the product array becomes an error callback inside
        // CommodityListResponseListener, not a success with an empty list.
        model.queryCommodityList(commodityName, new CommodityListResponseListener(successListener,
                errorListener), new CommodityListErrorListener(errorListener));
    }

    @Override
    public void queryOrderHistoryList(CallBackListener<JSONArray> successListener,
                                      CallBackErrorListener errorListener) {

        // Mirrors queryCommodityList with the order-history adapters.
        model.queryOrderHistoryList(new OrderHistoryResponseListener(successListener, errorListener),
                new OrderHistoryErrorListener(errorListener));
    }

    @Override
    public void queryOrderStatus(String orderID, final CallBackListener<OrderStatus> successListener,
                                 final CallBackErrorListener errorListener) {

        model.queryOrderStatus(orderID, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole response is re-serialized to a string and bound to OrderStatus by
                // fastjson; only a null result from parseObject takes the error branch.
                OrderStatus orderStatus = JSON.parseObject(response.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    successListener.onSuccess(orderStatus);
                } else {
                    errorListener.onError(new CommonResp(-1, StringDecoder.decode("")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Same conversion as the adapter error listeners, written inline.
                errorListener.onError(CommonResp.dealByVolleyError(volleyError));
            }
        });
    }

    @Override
    public void queryCommodityList(CallBackListener<JSONArray> successListener,
                                   CallBackErrorListener errorListener) {

        // Passing null makes InnerBuyModel send the list request with no body.
        queryCommodityList(null, successListener, errorListener);
    }

}
