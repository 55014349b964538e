// Stand-in for the SDK's Tuia module (Tuia/Fox ad source and Tuia activity pages through the Tuia SDK),
// which is not part of this build: it gives no ad source and opens no page.
package com.xm.ark.tuia;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ITuiaAdService;

public class TuiaAdService implements ITuiaAdService {

    @Override
    public Object generateTuiaFoxAdSource() {
        return null;
    }

    @Override
    public void launchTuia(Context context, String url, int type, SceneAdPath adPath) {
    }
}
