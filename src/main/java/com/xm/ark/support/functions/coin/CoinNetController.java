package com.xm.ark.support.functions.coin;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

/**
 * 公共货币接口
 */
class CoinNetController extends BaseNetController {

    CoinNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    private void post(String path, JSONObject json, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        try {
            requestBuilder().Url(getUrl(path))
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static JSONObject coinJson(String coinCode) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), coinCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    void getCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(ICoinConstants.NetPath.GET_COIN_CONFIG_LIST, new JSONObject(), listener, errorListener);
    }

    void getCoinConfig(String coinCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(ICoinConstants.NetPath.GET_COIN_CONFIG, coinJson(coinCode), listener, errorListener);
    }

    void addCoin(String coinCode, int coin, Double ecpm, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        post(ICoinConstants.NetPath.USER_COIN_ADD_COIN, operateJson(coinCode, coin, ecpm), listener, errorListener);
    }

    /**
     * 看广告得货币：带上广告信息
     */
    void addCoin(String coinCode, int coin, Double ecpm, String adSessionId, double realEcpm,
            String adPlacementId, String adPositionType, String sourceId, String adPositionId,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject json = operateJson(coinCode, coin, ecpm);
        try {
            json.put(StringDecoder.decode(""), adSessionId);
            json.put(StringDecoder.decode(""), realEcpm);
            json.put(StringDecoder.decode(""), adPlacementId);
            json.put(StringDecoder.decode(""), adPositionType);
            json.put(StringDecoder.decode(""), sourceId);
            json.put(StringDecoder.decode(""), adPositionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(ICoinConstants.NetPath.USER_COIN_ADD_COIN, json, listener, errorListener);
    }

    void subtractCoin(String coinCode, int coin, Double ecpm, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        post(ICoinConstants.NetPath.USER_COIN_SUBTRACT_COIN, operateJson(coinCode, coin, ecpm), listener, errorListener);
    }

    void generateCoin(String coinCode, int generateCoinType, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        JSONObject json = coinJson(coinCode);
        try {
            json.put(StringDecoder.decode(""), generateCoinType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(ICoinConstants.NetPath.USER_COIN_GENERATE_COIN, json, listener, errorListener);
    }

    void getUserCoinInfo(String coinCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(ICoinConstants.NetPath.USER_COIN_GET_USER_COIN_INFO, coinJson(coinCode), listener, errorListener);
    }

    void getUserCoinDetailInfo(String coinCode, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        post(ICoinConstants.NetPath.USER_COIN_GET_USER_COIN_DETAIL_INFO, coinJson(coinCode), listener, errorListener);
    }

    private static JSONObject operateJson(String coinCode, int coin, Double ecpm) {
        JSONObject json = coinJson(coinCode);
        try {
            json.put(StringDecoder.decode(""), coin);
            if (ecpm != null) {
                json.put(StringDecoder.decode(""), ecpm.doubleValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
