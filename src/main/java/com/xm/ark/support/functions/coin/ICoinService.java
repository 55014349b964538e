package com.xm.ark.support.functions.coin;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公共货币与提现
 */
public interface ICoinService {

    void addCoin(String coinCode, int coin, Double ecpm, String adSessionId,
            CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void subtractCoin(String coinCode, int coin, Double ecpm,
            CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    void generateCoin(String coinCode, int generateCoinType,
            CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener);

    void getCoinConfig(String coinCode, CallBackListener<CoinConfig> callBackListener,
            CallBackErrorListener callBackErrorListener);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> callBackListener,
            CallBackErrorListener callBackErrorListener);

    void getUserCoinInfo(String coinCode, CallBackListener<UserCoinInfo> callBackListener,
            CallBackErrorListener callBackErrorListener);

    void getUserCoinDetailInfo(String coinCode, CallBackListener<JSONArray> callBackListener,
            CallBackErrorListener callBackErrorListener);

    void getWithdrawList(String coinCode, CallBackListener<JSONArray> callBackListener,
            CallBackErrorListener callBackErrorListener);

    void getAllWithdrawList(String coinCode, CallBackListener<JSONArray> callBackListener,
            CallBackErrorListener callBackErrorListener);

    void withdrawApplyWithdrawId(String withdrawId, String coinCode,
            CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

    void withdrawApplyWithdrawId(int accountType, String withdrawId, String coinCode,
            CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);
}
