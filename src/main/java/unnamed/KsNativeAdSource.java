/*
 * Kuaishou native ad source. loadAd starts a native load through a listener bound to this
 * instance, and doShow renders the native view. It reports that eCPM calculation is supported.
 * Advertiser details are read by reflection from the held KsNativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.Field;

public class KsNativeAdSource extends AdRequestHandler
{

    public KsNativeAdSource(Context context,
                            AdSource sourceItem,
                            PositionConfigBean.PositionConfigItem sceneAdInfo,
                            IAdListener adListener,
                            AdWorkerParams adWorkerParams,
                            String sjExternalBizAdId)
    {
        super(context, sourceItem, sceneAdInfo, adListener, adWorkerParams, sjExternalBizAdId);
    }

    @Override
    protected void loadAd()
    {
        loadNativeAd(new KsNativeAdLoadListener(this));
    }

    @Override
    protected void doShow(Activity activity)
    {
        renderNativeView();
    }


    @Override
    public boolean isSupportCalculateECPM()
    {
        return true;
    }


    /**
     * getAdvertisersInformation dereferences this field, so it must be non-null before that call,
     * or getClass throws NullPointerException.
     */
    KsNativeAd nativeAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable
    {
        // getDeclaredField searches only the runtime class, so a field declared in a superclass is
        // not found and NoSuchFieldException propagates to the caller.
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        return adInfo;
    }
}
