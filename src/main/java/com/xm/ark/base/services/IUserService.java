package com.xm.ark.base.services;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * 用户模块服务
 */
public interface IUserService {

    /**
     * 本地保存的微信登录信息
     */
    WxUserLoginResult getWxUserInfo();

    /**
     * 退出登录：清除本地保存的微信登录信息
     */
    void logout();

    /**
     * 以设备信息(广告头)登录
     */
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener);

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void saveUserSecondAttributionTime(long reCallTime);

    void addJddFirstCoin(SceneAdPath path);
}
