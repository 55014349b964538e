/*
 * Contract for in-app purchase: placing an order from an OrderConfig, querying the commodity list
 * with an optional name filter, the order history, and a single order's status. Each result
 * arrives through a CallBackListener on success, or through a CallBackErrorListener carrying a
 * CommonResp on failure.
 */
package com.xm.ark.base.services.function;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.innerbuy.OrderConfig;
import com.xm.ark.support.functions.innerbuy.OrderResult;
import com.xm.ark.support.functions.innerbuy.OrderStatus;

import org.json.JSONArray;

/**
 * 内购功能
 */
public interface FunctionInnerBuy {

    void orderWithCommodity(OrderConfig config, CallBackListener<OrderResult> successListener,
                            CallBackErrorListener errorListener);

    void queryCommodityList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void queryCommodityList(String commodityName, CallBackListener<JSONArray> successListener,
                            CallBackErrorListener errorListener);

    void queryOrderHistoryList(CallBackListener<JSONArray> successListener, CallBackErrorListener errorListener);

    void queryOrderStatus(String orderID, CallBackListener<OrderStatus> successListener,
                          CallBackErrorListener errorListener);
}
