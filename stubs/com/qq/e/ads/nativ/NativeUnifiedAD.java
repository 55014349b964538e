// Stand-in for the Tencent GDT / YLH ad SDK (com.qq.e), a vendor SDK that Maven Central does not serve.
// loadData() answers onNoAD.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    public void loadData(int count) {
        if (listener != null) {
            AdError.postNoAd(() -> listener.onNoAD(AdError.noAd()));
        }
    }
}
