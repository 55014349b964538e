// Stand-in for the Tencent GDT / YLH ad SDK (com.qq.e), a vendor SDK that Maven Central does not serve.
// Handed out only by a successful load, which never happens here.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

public abstract class NativeExpressADView extends FrameLayout implements IBidding {
    protected NativeExpressADView(Context context) {
        super(context);
    }

    public abstract AdData getBoundData();

    public abstract void render();

    public abstract void destroy();
}
