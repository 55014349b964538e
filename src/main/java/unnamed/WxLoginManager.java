/*
 * Manages the user account through AccountNetController: logging in by querying user info, binding
 * Weixin, tracking Ali binding, and account-related posts, all reported through volley listeners.
 * loginResult is the shared state; login, loginWithWx and bindWeixin fill it from the server's
 * JSON, and several methods return early on it. login merges overlapping calls: the first caller
 * sends the request, and later callers queue in successListeners and errorListeners until the
 * response or onLoginError drains both lists. ctime and serverTime are read from MMKV at
 * construction and written back by persistCtime and persistServerTime, and getServerTime prefers
 * the server time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.controller.AdRequestManager2;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.deviceActivate.DeviceActivator;
import com.solvotor.shortvideo.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信/支付宝账号的登录与绑定管理
 */
public class WxLoginManager implements IUserService {

    /**
     * persistCtime, persistServerTime and saveUserSecondAttributionTime all write to the MMKV
     * store named by prefsId.
     */
    private static final String prefsId = StringDecoder.decode("");
    private static final String ctimeKey = StringDecoder.decode("");
    private static final String serverTimeKey = StringDecoder.decode("");

    /**
     * Holds the last nonzero ctime from a login or bind response, or the value read at
     * construction.
     */
    private long ctime;
    private long serverTime;

    private final AccountNetController api;
    private WxUserLoginResult loginResult;
    /**
     * Once true, bindWeixin(...) returns without a request; login overwrites it with the server
     * flag, while the bind paths only ever set it to true.
     */
    private boolean bindWeixin;
    private boolean bindAli;
    private UserInfoBean userInfo;

    /**
     * These lists hold callbacks for an in-flight login; both being empty means no login request
     * is pending.
     */
    private final List<Response.Listener<WxUserLoginResult>> successListeners;
    private final List<Response.ErrorListener> errorListeners;

    // 状态
    public static final int STATE_IDLE = 0;

    /**
     * 用户模块服务由 ModuleService 反射创建
     */
    public WxLoginManager() {
        // Uses the application context from AdCoreConfig.
        this(AdCoreConfig.getApplication());
    }

    public WxLoginManager(Context context) {
        api = new AccountNetController(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();
        // Persisted times are read once here; a missing key reads as 0, which getServerTime treats
        // as unset.
        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        ctime = mmkv.decodeLong(StringDecoder.decode(""));
        serverTime = mmkv.decodeLong(StringDecoder.decode(""));
    }

    public WxUserLoginResult getLoginResult() {
        return loginResult;
    }

    /**
     * 设置微信绑定
     * @param iconUrl 头像
     * @param nickName 昵称
     * @param openId open id
     * @param unionId union id
     */
    public void bindWeixin(String iconUrl, String nickName, String openId, String unionId) {
        // When already bound, it returns with no request and nothing to notify.
        if(bindWeixin) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        api.bindWx(iconUrl, nickName, openId, unionId, jsonObject->{
            StringHelper.newBuilderAfterCheck("").append(StringDecoder.decode("")).append(jsonObject).toString();
            // Replaces any earlier login result with the bind response; persistCtime ignores a
            // ctime of 0.
            loginResult = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
            // 这个登录结果不处理currentTimeStamp
            //noinspection ConstantConditions
            persistCtime(loginResult.getCtime());

            if (loginResult != null && loginResult.isBindWeixinFlag()) {
                bindWeixin = true;
            }
        }, LoggingErrorListener.instance);
    }

    /**
     * 调用解绑接口，结果通过回调返回
     * @param successListener success callback
     * @param errorListener error callback
     */
    public void refreshWx(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // Both wrappers receive successListener, and the error wrapper also receives
        // errorListener.
        api.unbindAccount(new RefreshSuccessListener(successListener), new RefreshErrorListener(successListener, errorListener));
    }

    /**
     * 使用微信登录结果进行微信绑定
     * @param loginResult weixin login result
     * @param successListener 登录成功回调
     * @param errorListener 错误回调
     */
    public void loginWithWx(WxLoginResult loginResult, Response.Listener<WxUserLoginResult> successListener,
                            Response.ErrorListener errorListener) {
        // A null login result is reported to errorListener, if one is given, without any network
        // call.
        if (loginResult == null) {
            if (errorListener != null) {
                VolleyError error = new VolleyError(StringDecoder.decode(""));
                errorListener.onErrorResponse(error);
            }
            return;
        }

        WxLoginResult.UserInfo userInfo = loginResult.getUserInfo();
        // Missing user info sends empty strings for the nickname and icon URL.
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";
        api.bindWx(iconUrl, nickName, loginResult.getOpenId(), loginResult.getUnionId(), jsonObject -> {
            StringHelper.newBuilderAfterCheck("").append(StringDecoder.decode("")).append(jsonObject).toString();
            this.loginResult = JSON.parseObject(jsonObject.toString(), WxUserLoginResult.class);
            persistCtime(this.loginResult.getCtime());

            if (this.loginResult != null && this.loginResult.isBindWeixinFlag()) {
                bindWeixin = true;
            }

            // The caller hears success only after loginResult and bindWeixin have been updated.
            if (successListener != null) {
                successListener.onResponse(this.loginResult);
            }
        }, new DelegatingErrorListener(errorListener));
    }

    /**
     * 登录，已有登录结果时直接回调；请求进行中时回调加入等待队列
     * @param callback 登录结果回调
     * @param errorListener login error
     */
    public void login(final Response.Listener<WxUserLoginResult> callback, final Response.ErrorListener errorListener) {
        // A cached result is delivered synchronously with no request; after logout clears it, the
        // next call queries again.
        if(loginResult != null) {
            if (callback != null) {
                callback.onResponse(loginResult);
            }
            return;
        }

        // Empty queues mean no request is pending, so this caller registers and sends one; if both
        // callbacks are null, nothing is queued and the next call sends another request.
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            if (callback != null) {
                successListeners.add(callback);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }

            api.queryUserInfo(jsonObject -> {
                String jsonStr = jsonObject.toString();
                loginResult = JSON.parseObject(jsonStr, WxUserLoginResult.class);

                if (loginResult != null) {
                    // The success path reports permission true to DeviceActivator, and
                    // onLoginError reports false.
                    DeviceActivator.getInstance().onPermissionResult(true);

                    // Both bind flags are overwritten from the server, so a later login can turn
                    // them back to false.
                    bindWeixin = loginResult.isBindWeixinFlag();
                    bindAli = loginResult.isBindAliFlag();

                    //使用服务端当前时间校准本地时间
                    TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());
                    //noinspection ConstantConditions
                    persistCtime(loginResult.getCtime());
                }

                // Every queued listener receives loginResult, which is null if parsing gave null;
                // both queues are then cleared so a later login starts fresh.
                for (Response.Listener<WxUserLoginResult> listener : successListeners) {
                    if (listener != null) listener.onResponse(loginResult);
                }

                successListeners.clear();
                errorListeners.clear();
            }, this::onLoginError);
        } else { // 其他时候
            // A request is already pending, so the callbacks only join the queues and are answered
            // by that request.
            if (callback != null) {
                successListeners.add(callback);
            }
            if (errorListener != null) {
                errorListeners.add(errorListener);
            }
            StringDecoder.decode("");
        }
    }

    /**
     * Error path for login: it notifies and clears the queues first, then reports the failure. The
     * code defaults to 500 with the error's own message, and a QuavafenServerError supplies its
     * own code and message. The report also carries network availability and VPN state. A
     * JSONException is only printed, and the report is still sent with whatever fields were added.
     */
    public void onLoginError(VolleyError error) {
        DeviceActivator.getInstance().onPermissionResult(false);

        for (Response.ErrorListener listener : errorListeners) {
            if (listener != null) listener.onErrorResponse(error);
        }
        successListeners.clear();
        errorListeners.clear();

        int code = 500;
        String msg = error.getMessage();

        if (error instanceof QuavafenServerError) {
            QuavafenServerError e = (QuavafenServerError) error;
            code = e.getErrorCode();
            msg = e.getMessage();
        }

        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(""), code);
            param.put(StringDecoder.decode(""), msg);
            param.put(StringDecoder.decode(""), Machine.isNetworkOK(AdCoreConfig.getApplication()));
            param.put(StringDecoder.decode(""), NetUtil.isVPN());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdRequestManager2.getInstance(AdCoreConfig.getApplication())
                .report(StringDecoder.decode(""), param);

    }

    /**
     * 优先返回服务端时间，服务端时间不大于0时返回ctime
     * @return 时间戳
     */
    public long getServerTime() {
        // 服务端时间
        long serverTime = this.serverTime;
        long ctime = this.ctime;

        // Example: serverTime 0 and ctime 5 returns 5; serverTime 9 returns 9. A negative
        // serverTime also falls back to ctime.
        return serverTime > 0 ? serverTime : ctime;
    }

    /**
     * 持久化ctime
     * @param ctime time
     */
    private void persistCtime(long ctime) {
        // 0 means absent here, so the previous ctime is kept and nothing is written.
        if(ctime == 0) {
            return;
        }
        this.ctime = ctime;
        MMKVUtils.mmkvWithID(prefsId).encode(ctimeKey, this.ctime);
    }

    /**
     * 存储服务端时间戳，为0时不存储
     * @param ctime 时间戳
     */
    public void persistServerTime(long ctime) {
        // Only 0 is skipped, so a negative value is still stored and read back.
        if(ctime == 0) {
            return;
        }
        this.serverTime = ctime;
        MMKVUtils.mmkvWithID(prefsId).encode(serverTimeKey, this.serverTime);
    }

    /**
     * 获取已持久化的ctime
     * @return ctime
     */
    public long getCtime2() {
        return ctime;
    }

    /**
     * 是否绑定了微信
     * @return 是否绑定了微信
     */
    public boolean isWeixinBound() {
        return bindWeixin;
    }


    /**
     * 绑定支付宝成功：
     * 设置aliUserId, 设置bindAliFlag为true
     *
     * @param userId ali user id
     */
    public void bindAliUser(String userId) {
        // An empty or null id is ignored, and without a login result nothing changes, so bindAli
        // stays as it was.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (this.loginResult != null) {
            this.loginResult.setAliUserId(userId);
            this.loginResult.setBindAliFlag(true);
            this.bindAli = true;
        }
    }

    /**
     * 是否绑定了支付宝
     * @return whether bind ali
     */
    public boolean isBindAli() {
        return bindAli;
    }


    /**
     * 支付宝查询，未登录时直接回调错误
     * @param userId 支付宝 user id
     * @param callback success listener
     * @param errorListener error listener
     */
    public void queryAliAccount(String userId, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        // errorListener must be non-null here, because it is called directly when there is no
        // login result.
        if(loginResult ==null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), userId);
        // Posts a single-entry map holding the user id.
        api.postBatchParams(map, callback, errorListener);
    }


    /**
     * 支付宝查询，未登录时直接回调错误
     * @param alipayAccount 支付宝account
     * @param callback success listener
     * @param errorListener error listener
     */
    public void queryAccount(String alipayAccount, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        if(loginResult ==null) {
            // Same login precondition as queryAliAccount, with the account string as the single
            // posted value.
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), alipayAccount);
        api.postBatchParams(map, callback, errorListener);
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return loginResult;
    }

    @Override
    public void logout() {
        // Clears only loginResult; the bind flags, ctime, serverTime and userInfo keep their
        // values.
        loginResult = null;
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        // Delegates to login, so it shares its caching and queueing.
        login(listener, errorListener);
    }

    /**
     * 查询用户信息(金币、余额), 保存最近一次的结果
     */
    @Override
    public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener) {
        // Unlike login, this always sends a request and leaves loginResult untouched. It replaces
        // userInfo, posts UserEvent 2 on success or 3 on failure, and then calls the listener if
        // there is one.
        api.queryUserInfo(jsonObject -> {
            userInfo = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
            EventBus.getDefault().post(new UserEvent(2, userInfo));
            if (listener != null) {
                listener.onSuccess(userInfo);
            }
        }, error -> {
            EventBus.getDefault().post(new UserEvent(3));
            if (listener != null) {
                listener.onFail(error.getMessage());
            }
        });
    }

    @Override
    public boolean hasBindWxInfo() {
        return isWeixinBound();
    }

    @Override
    public boolean hasBindAliInfo() {
        return isBindAli();
    }

    @Override
    public void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> map = new HashMap<>();
        // Posts a single-entry map holding the aid.
        map.put(StringDecoder.decode(""), aid);
        api.postBatchParams(map, listener, errorListener);
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> map = new HashMap<>();
        // Posts a single-entry map holding the cdid.
        map.put(StringDecoder.decode(""), cdid);
        api.postBatchParams(map, listener, errorListener);
    }

    @Override
    public void saveUserSecondAttributionTime(long reCallTime) {
        // Written only to the prefs store; no in-memory copy is kept.
        MMKVUtils.mmkvWithID(prefsId).encode(StringDecoder.decode(""), reCallTime);
    }

    @Override
    public void addJddFirstCoin(SceneAdPath path) {
        // The success response is ignored, and errors are only logged.
        api.addJddFirstCoin(path, jsonObject -> StringDecoder.decode(""), LoggingErrorListener.instance);
    }
}
