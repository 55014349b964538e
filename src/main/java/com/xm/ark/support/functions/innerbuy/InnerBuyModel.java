/*
 * Builds and sends the in-app purchase requests: placing an order, listing commodities, querying
 * an order's status and listing order history. Each public method resolves its endpoint with
 * getUrl from one of the path constants. It then builds an optional JSON body and passes the URL,
 * the body and both Volley listeners to SecurityNetRequest as a POST. The getHost and getFunName
 * overrides supply the host and function name to the BaseNetController superclass. Results reach
 * the caller only through the listeners, since every method returns void.
 */
package com.xm.ark.support.functions.innerbuy;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyModel extends BaseNetController {

    /**
     * Endpoint paths, decoded once when the class loads and shared by all instances; each public
     * method passes exactly one of them to getUrl.
     */
    private static final String commodityListPath = StringDecoder.decode("");
    private static final String orderPath = StringDecoder.decode("");
    private static final String orderStatusPath = StringDecoder.decode("");
    private static final String orderHistoryPath = StringDecoder.decode("");

    /**
     * Protected, so only the package (here InnerBuyPresenter, with its Application) or a subclass
     * creates a model; mContext used by the requests comes from this superclass constructor.
     */
    protected InnerBuyModel(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getHost() {
        // Every request this model sends targets the commerce host returned by NetSeverUtils.
        return NetSeverUtils.getHostCommerceNew();
    }

    /**
     * Places an order for commodityNum units of commodityID. A null commodityID leaves its key out
     * of the body, because JSONObject.put with a null value removes that name.
     */
    public void orderWithCommodity(String commodityID
            , int commodityNum
            , Response.Listener<JSONObject> successListener
            , Response.ErrorListener errorListener) {

        String url = getUrl(orderPath);
        JSONObject json = new JSONObject();

        // Only a String and an int are put here, so the exception is swallowed and the request is
        // still sent with whatever fields were set.
        try {
            json.put(StringDecoder.decode(""), commodityID);
            json.put(StringDecoder.decode(""), commodityNum);
        } catch (JSONException e) {
            //do nothing
        }

        // The same builder chain is used by all four requests; only the URL and the body differ.
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Lists commodities, optionally filtered by name. A null or empty name leaves json null, so no
     * body is sent at all rather than an empty object.
     */
    public void queryCommodityList(String commodityName
            , Response.Listener<JSONObject> successListener
            , Response.ErrorListener errorListener) {

        String url = getUrl(commodityListPath);
        JSONObject json = null;

        if (!TextUtils.isEmpty(commodityName)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), commodityName);
            } catch (JSONException e) {
                //do nothing
            }
        }

        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    public void queryOrderHistoryList(Response.Listener<JSONObject> successListener,
                                      Response.ErrorListener errorListener) {
        String url = getUrl(orderHistoryPath);

        // Order history takes no parameters, so the body is always null.
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(null)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Same rule as queryCommodityList: a null or empty orderID sends a null body instead of an
     * object with a blank id.
     */
    public void queryOrderStatus(String orderID,
                                 Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) {

        String url = getUrl(orderStatusPath);
        JSONObject json = null;
        if (!TextUtils.isEmpty(orderID)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), orderID);
            } catch (JSONException e) {
                //do nothing
            }
        }

        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
