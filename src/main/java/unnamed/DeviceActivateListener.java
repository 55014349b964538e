/*
 * Passes each bidding token the adapter delivers to the device activator, as a custom event tagged
 * with that adapter's ad platform.
 */
package unnamed;

import com.xm.ark.deviceActivate.DeviceActivator;

class DeviceActivateListener implements BiddingAdapter.BiddingTokenCallback {
    final BiddingAdapter source;

    DeviceActivateListener(AdLoaderDispatcher loaderDispatcher, BiddingAdapter biddingAdapter) {
        this.source = biddingAdapter;
    }

    @Override
    public void onTokenReceived(String s) {
        DeviceActivator.getInstance().reportCustomEvent(source.getAdPlatform(), s);
    }
}
