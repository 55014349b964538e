/*
 * Holds a connected flag that other code sets through setConnected. isWifi and isNetTypeMatched
 * test the current network type name for a decoded substring and return false whenever the flag is
 * unset.
 */
package com.obraren.tool.utils;

import unnamed.NetworkTypeNames;

import com.obraren.tool.router.ProviderRouter;
import com.solvotor.shortvideo.StringDecoder;

public class NetworkStatus {

    private static boolean connected;

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isEnabled() {
        return connected;
    }

    public static void setConnected(boolean connected) {
        NetworkStatus.connected = connected;
    }

    public static boolean isWifi() {
        return isNetTypeMatched();
    }

    public static boolean isNetTypeMatched() {
        if(connected){
            String cachedType = NetworkTypeNames.getNetworkTypeName();
            // An empty name from NetworkTypeNames falls back to the provider, which reports a mode
            // and two type strings.
            if(cachedType.isEmpty()){
                // Mode 0 picks getDefaultNetType; any other mode picks getAlternateNetType.
                String netType = ProviderRouter.getInstance().getIiProvider().getNetMode() == 0 ? ProviderRouter.getInstance().getIiProvider().getDefaultNetType() : ProviderRouter.getInstance().getIiProvider().getAlternateNetType();
                return netType.contains(StringDecoder.decode(""));
            }
            return cachedType.contains(StringDecoder.decode(""));
        }
        return false;
    }
}
