/*
 * Implements ICoinService as a facade over two network controllers, one for coin requests and one
 * for withdrawals. Most public calls first go through runWhenLoggedIn, which runs the request at
 * once when a user id is known and otherwise starts a login with the request attached to its
 * listeners. Each response is reduced to a bean, a JSON array or a CommonResp and delivered
 * through postResult, while network failures go through postError. Withdrawals add a second gate:
 * the payout account must be bound, and a WeChat or Alipay authorization is started when it is
 * not.
 */
package com.xm.ark.support.functions.coin;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.obraren.tool.utils.ThreadUtils2;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;
import com.solvotor.shortvideo.StringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdStatisticsManager;
import unnamed.StringHelper;

public class CoinProvider implements ICoinService {

  /**
   * Created once per provider and shared by every request that provider issues.
   */
  private final CoinNetController coinNetController;
  private final WithdrawNetController withdrawNetController;

  /**
   * Both controllers get whatever AdCoreConfig.getApplication() returns at this moment, which for
   * the shared instance is the first getInstance call.
   */
  public CoinProvider() {
    this.coinNetController = new CoinNetController(AdCoreConfig.getApplication());
    withdrawNetController = new WithdrawNetController(AdCoreConfig.getApplication());
  }

  /**
   * Returns the holder's instance, built by the JVM once on first access; the public constructor
   * still allows separate instances.
   */
  public static CoinProvider getInstance() {
    return InnerCoinProvider.instance;
  }


  /**
   * Listener delivery is never done inline in the network callback; it is wrapped in a runnable
   * and handed to ThreadUtils2.runOnMainThread.
   */
  final void postError(VolleyError volleyError, CallBackErrorListener errorListener) {
    ThreadUtils2.runOnMainThread(new PostErrorRunnable(errorListener, volleyError));
  }

  final void postResult(Object result, CallBackListener listener) {
    ThreadUtils2.runOnMainThread(new PostResultRunnable(listener, result));
  }

  /**
   * Gate used by most public calls: the runnable holds the whole request, so it can either run now
   * or be handed to the login flow.
   */
  private void runWhenLoggedIn(Runnable runnable) {
    IUserService userService = ModuleService.getService(IUserService.class);
    // With no user service registered the request is dropped and neither caller listener is ever
    // invoked.
    if (userService == null) {
      return;
    }

    WxUserLoginResult userLoginResult = userService.getWxUserInfo();
    // Only the presence of a non-null user id counts as logged in; an empty id string still
    // passes.
    boolean islogin = (userLoginResult != null) && (userLoginResult.getUserId() != null);
    if (islogin) {
      runnable.run();
    } else {
      // The same runnable goes to both the success and the error listener, so what happens after a
      // failed login depends on those listener classes.
      userService.loginByAdHead(
          new LoginSuccessListener(runnable),
          new LoginErrorListener(runnable)
      );
    }
  }

  /**
   * Sends the withdrawal for the given account type without checking login or binding; callers do
   * those checks first.
   */
  final void applyWithdrawById(int accountType, String fromEvent, String failReason,
      CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
    withdrawNetController.withdrawApplyWithdrawId(accountType, fromEvent, failReason,
        jsonObject -> {
          // A missing or non-integer code field yields -2, and the CommonResp message is always
          // empty here.
          int errorCode = jsonObject.optInt(StringDecoder.decode(""), -2);
          postResult(new CommonResp(errorCode, ""), callBackListener);
        }, volleyError -> postError(volleyError, callBackErrorListener));
  }

  /**
   * Static variant for the WeChat-login callback; it calls the controller overload that takes no
   * account type.
   */
  static void applyWithdrawAfterWxLogin(CoinProvider coinProvider, String fromEvent,
      String failReason,
      CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
    coinProvider.withdrawNetController.withdrawApplyWithdrawId(fromEvent, failReason,
        jsonObject -> {
          int errorCode = jsonObject.optInt(StringDecoder.decode(""), -2);
          coinProvider.postResult(new CommonResp(errorCode, ""), callBackListener);
        }, volleyError -> coinProvider.postError(volleyError, callBackErrorListener));
  }

  @Override
  public void addCoin(String amount, int numType, Double fromEvent, String failReason,
      CallBackListener<OperateCoinInfo> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    // The failReason argument doubles as the key into the ad statistics store; the lookup runs
    // even when it is null.
    StatisticsAdBean statisticsAdBean = AdStatisticsManager.getInstance()
        .getBean(failReason);
    // Only when a statistics bean is found is the extended add request used, carrying the ad
    // placement, position type, true eCPM, source and position id.
    if (failReason != null && statisticsAdBean != null) {
      String adPlacementId = statisticsAdBean.getPlacementId();
      String adPositionType = String
          .valueOf(statisticsAdBean.getAdPositionType());
      double realECPM = statisticsAdBean.getTrueEcpm();
      String sourceId = statisticsAdBean.getSourceId();
      String adPositionId = statisticsAdBean.getAdPosId();

      // These ad values are read before the login gate, so a request delayed by login still sends
      // the values seen at call time.
      runWhenLoggedIn(() -> coinNetController.addCoin(amount, numType, fromEvent, failReason,
          realECPM, adPlacementId, adPositionType, sourceId, adPositionId, jsonObject -> {
            // The coin bean is parsed from one response field, then its actual coin is overwritten
            // from a nested object when that object exists, defaulting to -1.0 if the number is
            // missing.
            OperateCoinInfo operateCoinInfo = JSON
                .parseObject(jsonObject.optString(StringDecoder.decode("")),
                    OperateCoinInfo.class);
            JSONObject o = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (o != null) {
              operateCoinInfo.setActualCoin(o.optDouble(StringDecoder.decode(""), -1.0d));
            }

            postResult(operateCoinInfo, callBackListener);
          }, volleyError -> postError(volleyError, callBackErrorListener)));
    } else {
      // Without a matching statistics bean the plain add request is sent, with no ad fields.
      runWhenLoggedIn(() -> coinNetController.addCoin(amount, numType, fromEvent,
          jsonObject -> {
            OperateCoinInfo operateCoinInfo = JSON
                .parseObject(jsonObject.optString(StringDecoder.decode("")),
                    OperateCoinInfo.class);

            JSONObject o = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (o != null) {
              operateCoinInfo.setActualCoin(o.optDouble(StringDecoder.decode(""), -1.0d));
            }

            postResult(operateCoinInfo, callBackListener);
          }, volleyError -> postError(volleyError, callBackErrorListener)));
    }
  }

  @Override
  public void generateCoin(String amount, int generateCoinType,
      CallBackListener<JSONObject> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    // The raw response object is passed through unparsed.
    runWhenLoggedIn(() -> coinNetController.generateCoin(amount, generateCoinType,
        jsonObject -> postResult(jsonObject, callBackListener),
        volleyError -> postError(volleyError, callBackErrorListener)));
  }

  @Override
  public void getAllWithdrawList(String amount, CallBackListener<JSONArray> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    // Only one array field of the response reaches the listener; if it is absent the listener
    // receives null.
    runWhenLoggedIn(() -> withdrawNetController.pointsAllWithdrawPage(amount,
        jsonObject -> postResult(jsonObject.optJSONArray(StringDecoder.decode("")), callBackListener),
        volleyError -> postError(volleyError, callBackErrorListener)));
  }

  @Override
  public void getCoinConfig(String amount, CallBackListener<CoinConfig> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    runWhenLoggedIn(() -> coinNetController.getCoinConfig(amount, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject jsonObject) {
        // The config is taken from a nested object, serialized back to a string and parsed into
        // CoinConfig by fastjson.
        CoinConfig coinConfig = JSON.parseObject(jsonObject.optJSONObject(StringDecoder.decode("")).toString(), CoinConfig.class);
        postResult(coinConfig, callBackListener);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        postError(volleyError, callBackErrorListener);
      }
    }));
  }

  @Override
  public void getCoinConfigList(CallBackListener<List<CoinConfig>> listener,
      CallBackErrorListener callBackErrorListener) {
    runWhenLoggedIn(() -> coinNetController.getCoinConfigList(new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject jsonObject) {
        // The list comes from a string field parsed as a JSON array of CoinConfig.
        List<CoinConfig> list = JSON
            .parseArray(jsonObject.optString(StringDecoder.decode("")), CoinConfig.class);
        postResult(list, listener);
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
        postError(volleyError, callBackErrorListener);
      }
    }));
  }

  /**
   * 公共货币-查询用户货币详情
   */
  @Override
  public void getUserCoinDetailInfo(String amount,
      CallBackListener<JSONArray> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    runWhenLoggedIn(() -> coinNetController.getUserCoinDetailInfo(amount,
        jsonObject -> postResult(jsonObject.optJSONArray(StringDecoder.decode("")), callBackListener),
        volleyError -> postError(volleyError, callBackErrorListener)));
  }

  @Override
  public void getUserCoinInfo(String amount,
      CallBackListener<UserCoinInfo> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    // The whole UserCoinInfo is parsed from a single response field.
    runWhenLoggedIn(() -> coinNetController.getUserCoinInfo(amount,
        jsonObject -> postResult(JSON
            .parseObject(jsonObject.optString(StringDecoder.decode("")), UserCoinInfo.class),
            callBackListener), volleyError -> postError(volleyError, callBackErrorListener)));
  }

  @Override
  public void getWithdrawList(String amount, CallBackListener<JSONArray> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    runWhenLoggedIn(() -> withdrawNetController.pointsWithdrawPage(amount,
        jsonObject -> postResult(jsonObject.optJSONArray(StringDecoder.decode("")), callBackListener),
        volleyError -> postError(volleyError, callBackErrorListener)));
  }

  /**
   * WeChat-only withdrawal path; it checks binding but not login, which the public
   * withdrawApplyWithdrawId wrapper adds.
   */
  public void applyWithdrawIfWxBound(String fromEvent, String failReason,
      CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
    IUserService userService = ModuleService.getService(IUserService.class);
    // A bound account withdraws at once; otherwise the request waits for WeChat authorization.
    if (userService.hasBindWxInfo()) {
      withdrawNetController.withdrawApplyWithdrawId(fromEvent, failReason, jsonObject -> {
        int errorCode = jsonObject.optInt(StringDecoder.decode(""), -2);
        postResult(new CommonResp(errorCode, ""), callBackListener);
      }, volleyError -> {
        postError(volleyError, callBackErrorListener);
      });
    } else {
      AdCoreConfig.wxLogin(AdCoreConfig.getApplication(), new IWxCallback() {
        @Override
        public void onResp(BaseResp baseResp) {

        }

        @Override
        public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
          // Only a non-null result with code 0 continues to the withdrawal; any other result
          // becomes a VolleyError for the caller.
          if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
            CoinProvider.applyWithdrawAfterWxLogin(CoinProvider.this, fromEvent, failReason,
                callBackListener, callBackErrorListener);
          } else {
            postError(new VolleyError(StringDecoder.decode("")), callBackErrorListener);
          }
        }

        @Override
        public void loginCallback(WxUserLoginResult wxUserLoginResult) {
        }
      });
    }
  }

  /**
   * Account type 1 goes through WeChat binding and 2 through Alipay binding; any other value sends
   * nothing and calls no listener.
   */
  public void applyWithdrawByAccountType(int accountType, String fromEvent,
      String failReason, CallBackListener callBackListener,
      CallBackErrorListener callBackErrorListener) {
    IUserService userService = ModuleService.getService(IUserService.class);
    if (accountType == 1) {
      // Both the bound and the freshly authorized paths end in applyWithdrawById with the same
      // arguments, so the server sees the account type either way.
      if (userService.hasBindWxInfo()) {
        CoinProvider.this
            .applyWithdrawById(accountType, fromEvent, failReason, callBackListener,
                callBackErrorListener);
      } else {
        AdCoreConfig.wxLogin(AdCoreConfig.getApplication(), new IWxCallback() {
          @Override
          public void onResp(BaseResp baseResp) {

          }

          @Override
          public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
            if (wxLoginResult != null && wxLoginResult.getResultCode() == 0) {
              CoinProvider.this
                  .applyWithdrawById(accountType, fromEvent, failReason, callBackListener,
                      callBackErrorListener);
            } else {
              postError(new VolleyError(StringDecoder.decode("")), callBackErrorListener);
            }
          }

          @Override
          public void loginCallback(WxUserLoginResult wxUserLoginResult) {
          }
        });
      }
    } else if (accountType == 2) {
      if (userService.hasBindAliInfo()) {
        CoinProvider.this
            .applyWithdrawById(accountType, fromEvent, failReason, callBackListener,
                callBackErrorListener);
      } else {
        // Alipay authorization needs an activity to start from; with none on top the caller gets
        // an error immediately.
        if (ActivityUtils.getTopActivity() == null) {
          postError(new VolleyError(StringDecoder.decode("")), callBackErrorListener);
          return;
        }

        Activity topActivity = ActivityUtils.getTopActivity();

        // Success withdraws with the original arguments; the login result itself is not used.
        IAliCallback iAliCallback = new IAliCallback() {
          @Override
          public void onLoginSuccessful(AliLoginResult aliLoginResult) {
            CoinProvider.this
                .applyWithdrawById(accountType, fromEvent, failReason, callBackListener,
                    callBackErrorListener);
          }

          @Override
          public void onLoginFailure(String message) {
            // The failure text from the login service is appended to a decoded prefix to build the
            // error message.
            postError(new VolleyError(StringHelper.appendDecoded("LFh3BS5o/Hyb2VabWhYr/8t6EYloaCPokPxKu02y98Y=",
                new StringBuilder(), message)),
                callBackErrorListener);
          }
        };
        int requestCode = AdCoreConfig.aliLoginRequestCode;
        IAliLoginService aliLoginService = ModuleService
            .getService(IAliLoginService.class);
        // The result arrives asynchronously through iAliCallback, not through this call's return.
        aliLoginService.callAliLoginAuthorize(topActivity, iAliCallback);
      }
    }
  }

  @Override
  public void subtractCoin(String amount, int numType, Double fromEvent,
      CallBackListener<OperateCoinInfo> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    // Parsed the same way as addCoin: bean from one field, actual coin overwritten from a nested
    // object when present.
    runWhenLoggedIn(() -> coinNetController.subtractCoin(amount, numType, fromEvent,
        jsonObject -> {
          OperateCoinInfo operateCoinInfo = JSON
              .parseObject(jsonObject.optString(StringDecoder.decode("")), OperateCoinInfo.class);
          JSONObject o = jsonObject.optJSONObject(StringDecoder.decode(""));
          if (o != null) {
            operateCoinInfo.setActualCoin(o.optDouble(StringDecoder.decode(""), -1.0d));
          }

          postResult(operateCoinInfo, callBackListener);
        }, volleyError -> postError(volleyError, callBackErrorListener)));
  }

  /**
   * Login is checked first, then WeChat binding inside applyWithdrawIfWxBound.
   */
  @Override
  public void withdrawApplyWithdrawId(String fromEvent, String failReason,
      CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
    runWhenLoggedIn(
        () -> applyWithdrawIfWxBound(fromEvent, failReason, callBackListener, callBackErrorListener));
  }

  /**
   * Login is checked first, then the binding for the chosen account type.
   */
  @Override
  public void withdrawApplyWithdrawId(int accountType, String fromEvent,
      String failReason, CallBackListener<CommonResp> callBackListener,
      CallBackErrorListener callBackErrorListener) {
    runWhenLoggedIn(() -> applyWithdrawByAccountType(accountType, fromEvent, failReason,
        callBackListener, callBackErrorListener));
  }

  /**
   * Holder class, so the shared provider is built only when getInstance first touches it.
   */
  private static class InnerCoinProvider {

    private static final CoinProvider instance = new CoinProvider();
  }
}
