/*
 * Extends the base renderer with a text view below the title. The view lists the author, version,
 * privacy agreement and permissions of the advertised app. The four values are set through setters
 * before render. Calls made after render affect only the next render.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 带下载应用信息（版本、开发者、隐私协议、权限）的原生样式
 */
public class NativeAdStyle29 extends BaseNativeAdRender {

    private String adAppVersionName;
    private String adAppAuthorName;
    private String adAppPrivacyAgreement;
    private String adAppPermissions;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    public void setAdAppVersionName(String adAppVersionName) {
        this.adAppVersionName = adAppVersionName;
    }

    public void setAdAppAuthorName(String adAppAuthorName) {
        this.adAppAuthorName = adAppAuthorName;
    }

    public void setAdAppPrivacyAgreement(String adAppPrivacyAgreement) {
        this.adAppPrivacyAgreement = adAppPrivacyAgreement;
    }

    public void setAdAppPermissions(String adAppPermissions) {
        this.adAppPermissions = adAppPermissions;
    }

    @Override
    protected void onRender(LinearLayout layout, NativeAd<?> nativeAd) {
        TextView info = new TextView(context);
        StringBuilder sb = new StringBuilder();
        // The order is fixed: author, version, privacy, permissions. Null values are skipped and a
        // newline goes only between values already written. For example, author "A", version null,
        // privacy "P" and permissions null give "A\nP".
        for (String s : new String[]{adAppAuthorName, adAppVersionName, adAppPrivacyAgreement, adAppPermissions}) {
            if (s != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(s);
            }
        }
        // The view is added even when all four values are null, and then shows empty text.
        info.setText(sb);
        layout.addView(info);
    }
}
