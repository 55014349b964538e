// Stand-in for the SDK's Alipay module (Alipay authorization sign-in through the Alipay SDK),
// which is not part of this build: a sign-in answers "not signed in".
package com.xm.ark.alipay;

import android.app.Activity;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IAliLoginService;

public class AliLoginService implements IAliLoginService {

    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        if (callback != null) {
            callback.onLoginFailure("Alipay is not available");
        }
    }
}
