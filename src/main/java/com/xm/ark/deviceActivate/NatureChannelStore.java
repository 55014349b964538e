/*
 * Keeps a list of package names, persisted in SharePrefenceUtils as one delimited string, and
 * reports which of them is installed. The singleton constructor loads the saved string and splits
 * it into the list. updatePackageNames always replaces the list, but rewrites the stored string
 * only when the contents differ. getInstalledPackage scans the current list in order.
 */
package com.xm.ark.deviceActivate;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Arrays;
import java.util.List;

public class NatureChannelStore {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile NatureChannelStore sInstance;


    private SharePrefenceUtils prefs;
    private List<String> packageNames;

    /**
     * When the stored string is empty, packageNames stays null and getInstalledPackage returns
     * null until updatePackageNames is called.
     */
    public NatureChannelStore() {
        prefs = new SharePrefenceUtils(AdCoreConfig.getApplication(),
                StringDecoder.decode(""));

        String stored = prefs.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(stored)) {
            // Arrays.asList returns a fixed-size list backed by the split array.
            packageNames = Arrays.asList(stored.split(StringDecoder.decode("")));
        }
    }

    public static NatureChannelStore getInstance() {
        if (sInstance == null) {
            synchronized (NatureChannelStore.class) {
                if (sInstance == null) {
                    sInstance = new NatureChannelStore();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the first name, in list order, that AppUtils reports as installed. It returns null
     * for a null or empty list, or when no listed package is installed.
     */
    public String getInstalledPackage() {
        if (packageNames != null && packageNames.size() > 0) {
            for (String pkg : packageNames) {
                if (AppUtils.isAppInstall(AdCoreConfig.getApplication(), pkg)) {
                    return pkg;
                }
            }
        }

        return null;
    }

    // returns if the packages are different with the previous ones.
    public boolean updatePackageNames(final List<String> pkgs) {
        // Lists count as equal when their sizes match and each old name appears in the new list,
        // regardless of order. For example, [a,b] against [b,a] is equal. [a,a] against [a,b] is
        // also equal, because each old entry is found. A null list and an empty list both count as
        // size 0, so they are equal too.
        boolean isEqual = false;
        final int last_count = packageNames != null ? packageNames.size() : 0;
        final int current_count = pkgs != null ? pkgs.size() : 0;
        if (last_count == current_count) {
            if (last_count > 0) {
                isEqual = true;
                for (String lastPkg : packageNames) {
                    boolean found = false;
                    for (String pkg : pkgs) {
                        if (pkg.equals(lastPkg)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        isEqual = false;
                        break;
                    }
                }
            } else {
                // both of current and last list are ".isEmpty()" .
                isEqual = true;
            }
        }

        // The reference is replaced even when the lists are equal, so the store keeps the caller's
        // list object.
        packageNames = pkgs;
        if (!isEqual) {
            // write packageNames into sharepreference if they are different.
            StringBuffer sb = new StringBuffer();
            if (pkgs != null) {
                for (String pkg : pkgs) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(""));
                    }
                    sb.append(pkg);
                }
            }
            prefs.putString(StringDecoder.decode(""), sb.toString());
        }
        
        // True means the contents changed and the stored string was rewritten.
        return !isEqual;
    }
}
