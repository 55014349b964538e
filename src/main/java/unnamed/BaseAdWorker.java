/*
 * Base AdLoader for the TTAdSdk ad source. getAdSlot assembles the request for this position: the
 * code id, one ad, the bid token when present, and then the shared settings from configureSlot,
 * which a subclass can extend for its ad type. getAdNative creates a new TTAdNative from the SDK
 * manager on each call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;

/**
 * 穿山甲（头条）广告源的 loader：广告位的 AdSlot 与 TTAdNative
 */
public abstract class BaseAdWorker extends AdLoader {

    protected boolean renderControlEnabled;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;
    protected Map<String, Object> mediaExtraInfo;

    public BaseAdWorker(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    protected TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 本广告位的请求参数（竞价时带上 adm）
     */
    protected AdSlot getAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setAdCount(1);
        // Only a non-null, non-empty bidToken is attached with withBid; otherwise a plain request
        // for positionId is built.
        if (bidToken != null && !bidToken.isEmpty()) {
            builder.withBid(bidToken);
        }
        // configureSlot runs last, so settings an override adds are applied after the code id,
        // count and bid token.
        configureSlot(builder);
        return builder.build();
    }

    /**
     * 各类广告共用的请求设置
     */
    protected void configureSlot(AdSlot.Builder builder) {
        // Deep links are allowed, and the reward callback user id and extra data travel with the
        // request.
        builder.setSupportDeepLink(true)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData());
    }

    /**
     * 原生广告以插屏（交互）形式展示：在给出的 activity 上交给调用方渲染
     */
    protected void renderNativeInteraction(Activity activity) {
        // The activity is stored before renderNativeView runs, so rendering happens on this
        // activity.
        this.activity = activity;
        renderNativeView();
    }

    protected String getBiddingToken() {
        return null;
    }

    /**
     * 广告返回的附加信息（广告主信息）
     */
    protected void setMediaExtraInfo(Map<String, Object> info) {
        mediaExtraInfo = info;
    }

}
