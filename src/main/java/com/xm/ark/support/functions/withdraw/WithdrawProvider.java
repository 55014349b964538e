/*
 * Fluent front for withdrawal requests that delegates to one WithdrawOutsideController created in
 * the private constructor. Setters return this so calls can be chained before withdraw,
 * withdrawTasks or customizeWithdrawApply. Before a withdrawal it requires AdCoreConfig params
 * with a non-empty wx app id and secret, and throws NullPointerException otherwise. If the needed
 * account is not bound, it runs the wx or Ali login first and continues only on success. Login
 * failures go to the fail listener held here.
 */
package com.xm.ark.support.functions.withdraw;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.withdraw.controller.IWithdraw;
import com.xm.ark.support.functions.withdraw.controller.WithdrawOutsideController;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

public final class WithdrawProvider implements IWithdraw, IParam {

    private final WithdrawOutsideController outsideController;
    /**
     * Kept here as well as in the controller because login failures happen before the controller
     * is involved; newRequest clears it.
     */
    private ResultListener<WithdrawError>  failListener;
    private WithdrawProvider() {
        // Every later call goes to the controller returned by newRequest on a controller built
        // with the application context.
        outsideController = new WithdrawOutsideController(AdCoreConfig.getApplication()).newRequest();
    }

    @Override
    public void customizeWithdrawApply(int type, double amount, int id) {
        // A null tradeNo marks the call without a trade number; all checks and login handling
        // happen in the four-argument overload.
        customizeWithdrawApply(null, type, amount, id);

    }

    @Override
    public IWithdraw fail(ResultListener<WithdrawError> listener) {
        failListener = listener;
        // Forwarded so failures reported by the controller reach the same listener.
        outsideController.fail(listener);
        return this;
    }

    public static WithdrawProvider create() {
        return new WithdrawProvider();
    }

    @Override
    public IWithdraw newRequest() {
        outsideController.newRequest();
        // Clears only the local listener; the controller's request is reset by its own newRequest.
        failListener = null;
        return this;
    }

    @Override
    public IWithdraw success(ResultListener<JSONObject> listener) {
        outsideController.success(listener);
        return this;
    }

    @Override
    public void withdraw() {
        // Each of these three checks throws before any login UI appears, so missing configuration
        // surfaces at the call site.
        if (AdCoreConfig.getParams() == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxAppId())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxSecret())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        IUserService userService = ModuleService.getService(IUserService.class);
        // An already bound account withdraws at once; otherwise the wx login runs first and the
        // withdrawal continues from its callback.
        if (userService.hasBindWxInfo()) {
            doWithdraw();
        } else {
            AdCoreConfig.wxLogin(AdCoreConfig.getApplication(), new IWxCallback() {
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                }
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    // A null result or any nonzero result code counts as failure; a null result is
                    // reported with an empty message.
                    if (wxLoginResult == null || wxLoginResult.getResultCode() != 0){
                        notifyFail(new WithdrawError(wxLoginResult == null ? ""
                                : wxLoginResult.getErrMsg()));
                    }else {
                        doWithdraw();
                    }
                }
            });
        }
    }

    /**
     * Shared by the direct path and the login callback so both reach the controller the same way.
     */
    void doWithdraw() {
        outsideController.withdraw();
    }
    void notifyFail(WithdrawError error) {
        // With no listener set, the failure is dropped.
        if (failListener != null) {
            failListener.onResult(error);
        }
    }

    @Override
    public IWithdraw withdrawId(int id) {
        // Stores the id as a request parameter on the controller under its key.
        outsideController.param(StringDecoder.decode(""), id);
        return this;
    }

    @Override
    public void withdrawTasks() {
        outsideController.withdrawTasks();
    }
    @Override
    public void customizeWithdrawApply(String tradeNo, int type, double amount, int id) {
        if (AdCoreConfig.getParams() == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxAppId())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(AdCoreConfig.getParams().getWxSecret())) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        IUserService userService = ModuleService.getService(IUserService.class);
        // Type 1 needs bound wx info and type 2 bound Ali info; any other type does nothing after
        // the configuration checks.
        if (type == 1) {

            if (userService.hasBindWxInfo()) {
                outsideController.customizeWithdrawApply(tradeNo, type, amount, id);
            } else {
                AdCoreConfig.wxLogin(AdCoreConfig.getApplication(), new IWxCallback() {
                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {

                    }
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        // Same failure rule as in withdraw: a null or nonzero result reports
                        // through notifyFail instead of applying.
                        if (wxLoginResult == null || wxLoginResult.getResultCode() != 0){
                            notifyFail(new WithdrawError(wxLoginResult == null ? ""
                                    : wxLoginResult.getErrMsg()));
                        }else {
                            outsideController.customizeWithdrawApply(tradeNo, type, amount, id);
                        }
                    }
                });
            }
        } else if (type == 2) {
            if (userService.hasBindAliInfo()) {
                outsideController.customizeWithdrawApply(tradeNo, type, amount, id);
            } else {
                // The Ali authorize call needs an Activity, taken from whatever is on top at this
                // moment.
                Activity activity = ActivityUtils.getTopActivity();
                IAliCallback callback = new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        // tradeNo, type, amount and id are captured, so the apply runs with the
                        // original arguments after the login.
                        outsideController.customizeWithdrawApply(tradeNo, type, amount, id);
                    }

                    @Override
                    public void onLoginFailure(String msg) {
                        // The login's message becomes the WithdrawError passed to the fail
                        // listener.
                        notifyFail(new WithdrawError(msg));
                    }
                };

                IAliLoginService aliLoginService =
                        ModuleService.getService(IAliLoginService.class);
                aliLoginService.callAliLoginAuthorize(activity, callback);
            }
        }

    }
}
