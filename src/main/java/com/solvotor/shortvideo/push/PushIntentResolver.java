/*
 * Maps a push message's response parameters to an Intent for an activity class in the app's own
 * package. The class name comes from a resolver class named in the ConfigCenter config, which is
 * loaded and called by reflection. Successful answers are kept in a static cache keyed by the
 * parameters.
 */
package com.solvotor.shortvideo.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solvotor.shortvideo.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ConfigCenter;

public class PushIntentResolver {
    private static HashMap<String, String> intentCache = new HashMap<>();

    public static Intent getIntent(Context context, String responseParams) {
        String intentClassName;
        // Only non-empty names are cached, so empty answers and reflection failures repeat the
        // lookup on later calls with the same parameters.
        if (intentCache.containsKey(responseParams)){
            intentClassName = intentCache.get(responseParams);
        } else {
            String className = ConfigCenter.getInstance().getConfig().getIntentResolverClassName();
            try {
                Class<?> clazz = Class.forName(className);
                Method getIntentMethod = clazz.getMethod(StringDecoder.decode(""),
                        String.class);
                // On every cache miss a new resolver instance is made through its no-argument
                // constructor, and its public single-String method receives the parameters.
                intentClassName = (String) getIntentMethod.invoke(clazz.newInstance(), responseParams);
                if (!TextUtils.isEmpty(intentClassName)){
                    intentCache.put(responseParams, intentClassName);
                } else {
                    intentClassName = "";
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                intentClassName = "";
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                intentClassName = "";
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                intentClassName = "";
            } catch (InstantiationException e) {
                e.printStackTrace();
                intentClassName = "";
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                intentClassName = "";
            }
        }
        // Returns null when no class name was found; otherwise the Intent carries only the package
        // and class name, with no flags or extras.
        if (!TextUtils.isEmpty(intentClassName)){
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), intentClassName);
            return intent;
        }
        return null;
    }
}
