/*
 * Opens a page from a launch protocol string by asking each handler in a fixed static array, in
 * order, whether it matches; the first match consumes the protocol. If no handler matches, the
 * protocol is parsed as JSON. When its type field equals one decoded constant, a web view activity
 * is started with the JSON's parameter object copied into string extras. The handler array is
 * static and shared by every caller.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.solvotor.shortvideo.StringDecoder;

import org.json.JSONObject;

import unnamed.ActivityOpenHandler;
import unnamed.DisabledAdInterceptor;
import unnamed.FirstCoinHandler;
import unnamed.IdiomLaunchHandler;
import unnamed.OpenMainHandler;
import unnamed.SignInMessageHandler;
import unnamed.ChainedCheckHandler;
import unnamed.TuiaAdJsonHandler;
import unnamed.WheelSchemeHandler;
import unnamed.WithdrawAction;

/**
 * 按跳转协议（json：类型 + 页面参数）打开页面：依次交给各页面的处理器，都不处理时按网页打开
 */
public class LaunchHelper {

    /**
     * Order matters: the first handler whose matches returns true stops the loop. Earlier entries
     * therefore get the first claim on a protocol, and reordering them changes which handler opens
     * it.
     */
    private static final ChainedCheckHandler[] HANDLERS = {
            new DisabledAdInterceptor(),
            new OpenMainHandler(),
            new ActivityOpenHandler(),
            new WheelSchemeHandler(),
            new IdiomLaunchHandler(),
            new TuiaAdJsonHandler(),
            new WithdrawAction(),
            new SignInMessageHandler(),
            new FirstCoinHandler(),
    };

    /**
     * @return 协议被识别并已打开页面时返回 true
     */
    public static boolean launch(Context context, String protocol) {
        // A null context or an empty protocol returns false before any handler runs.
        if (context == null || TextUtils.isEmpty(protocol)) {
            return false;
        }
        for (ChainedCheckHandler handler : HANDLERS) {
            if (handler.matches(context, protocol)) {
                return true;
            }
        }
        // A protocol that is not JSON throws here; the catch below logs it and the method returns
        // false.
        try {
            JSONObject json = new JSONObject(protocol);
            String type = json.optString(StringDecoder.decode(""));
            // Only one type value opens the web page; a missing type or any other value falls
            // through to return false.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                // param is null when the key is absent, in which case putJsonExtras adds nothing
                // and the page starts with no extras.
                JSONObject param = json.optJSONObject(StringDecoder.decode(""));
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                LaunchParams.putJsonExtras(intent, param);
                // Starting an activity from a non-Activity context, such as an application
                // context, needs the new task flag.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
