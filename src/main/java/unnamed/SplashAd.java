/*
 * Splash variant of GdtNativeUnifiedAd that reports SPLASH as its source type. When the worker
 * params provide a banner container, it renders through a SplashStyle that it owns. It destroys
 * that style when the style is replaced and when the ad is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class SplashAd extends GdtNativeUnifiedAd {

    private SplashStyle splashStyle;

    public SplashAd(Context context, AdSource response, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String virtualId) {
        super(context, response, positionConfigItem, adListener, params, virtualId);
    }

    @Override
    public void destroy() {
        super.destroy();

        // The null check lets destroy run before any render or more than once. Clearing the field
        // stops the same style from being destroyed twice.
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        final AdWorkerParams params = this.params;
        final ViewGroup bn = (params == null) ? null : params.getBannerContainer();
        // With no params or no container there is nothing to attach the splash layout to, so the
        // parent's renderer is used.
        if (bn == null) {
            return super.wrapperRender(render);
        }

        SplashStyle ss = new SplashStyle(application, bn);
        // The old style is destroyed before it is replaced, so only one SplashStyle stays alive.
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = ss;
        return ss;
    }
}
