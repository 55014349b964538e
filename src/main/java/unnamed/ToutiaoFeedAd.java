/*
 * Loads one feed ad through the TTAdNative feed API and wraps it as TTFeedNativeAdData for the
 * shared ad worker framework. buildAdSlot holds every request setting and is used both to load the
 * ad and to compute a bidding token. The load callback keeps the first returned ad and notifies
 * adListener, or moves on with loadNext on an error or an empty result. doShow renders the stored
 * ad's native view, and destroy releases the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.TTFeedNativeAdData;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ToutiaoFeedAd extends BaseAdWorker {
	private TTFeedAd feedAd;

	public ToutiaoFeedAd(Context context, AdSource position, PositionConfigBean.PositionConfigItem adWorker, IAdListener mAdItem, AdWorkerParams mAdId, String mAdWorkerParams) {
		super(context, position, adWorker, mAdItem, mAdId, mAdWorkerParams);
		// Set here so that buildAdSlot always adds supportRenderControl for this ad type.
		this.renderControlEnabled = true;
	}

	private AdSlot buildAdSlot() {
		AdSlot.Builder builder = new AdSlot.Builder()
				.setCodeId(this.positionId)
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setImageAcceptedSize(640, 320)
				.setUserID(makeRewardCallbackUserid())
				.setMediaExtra(makeRewardCallbackExtraData())
				.setOrientation(1);
		// Runs after the defaults above, so anything it sets on the builder replaces them.
		configureSlot(builder);
		if (this.renderControlEnabled) {
			builder.supportRenderControl();
		}
		// The bid token is attached only when non-empty, so a plain load carries no bid.
		if (!TextUtils.isEmpty(this.bidToken)) {
			builder.withBid(this.bidToken);
		}
		return builder.build();
	}

	@Override
	public void destroy() {
		super.destroy();
		if (this.feedAd != null) {
			this.feedAd.destroy();
			// Cleared so that a second destroy call does not destroy the SDK object again.
			this.feedAd = null;
		}
	}

	@Override
	protected void doShow(Activity activity) {
		renderNativeView();
	}

	// Reads the advertiser data through reflection on the SDK's ad object.
	@Override
	protected Object getAdvertisersInformation() throws Throwable {
		// Reads a declared field from the superclass of the ad's class, calls a no-argument method
		// on that field's value and casts the result to JSONObject. A missing field or method, a
		// wrong result type or a null feedAd is thrown to the caller.
		Field field = feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
		field.setAccessible(true);
		Object obj = field.get(feedAd);
		Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(""));
		return (JSONObject) method.invoke(obj);
	}

	@Override
	protected String getBiddingToken() {
		// Builds the same slot as a load, so any bid token already set is included in it.
		return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
	}

	@Override
	protected void loadAd() {
		TTAdNative adNative = getAdNative();
		AdSlot adSlot = buildAdSlot();
		adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
			@Override
			public void onError(int code, String message) {
				String logTag = AD_LOG_TAG;
				StringDecoder.decode("");
				String sceneId = sceneAdId;
				StringDecoder.decode("");
				String posId = positionId;
				StringDecoder.decode("");
				StringDecoder.decode("");
				// The next source is tried before the failure statistic is recorded, and that
				// statistic combines the error code with the message.
				loadNext();
				loadFailStat(StringHelper.appendDecoded("", StringHelper.newBuilderWithInt(code), message));
			}

			@Override
			public void onFeedAdLoad(List<TTFeedAd> list) {
				String logTag = AD_LOG_TAG;
				StringDecoder.decode("");
				String sceneId = sceneAdId;
				StringDecoder.decode("");
				String posId = positionId;
				if (list != null && !list.isEmpty()) {
					// Only the first ad is used, even when the SDK returns more than one.
					feedAd = list.get(0);
					nativeAdData = new TTFeedNativeAdData(feedAd, adListener, ToutiaoFeedAd.this);
					setMediaExtraInfo(list.get(0).getMediaExtraInfo());
					// With no listener the ad is still stored and wrapped, only without a loaded
					// callback.
					if (adListener != null) {
						adListener.onAdLoaded();
						return;
					}
					return;
				}
				loadNext();
			}
		});
	}
}
