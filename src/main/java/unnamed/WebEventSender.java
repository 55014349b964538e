/*
 * Builds JSON launch messages for opening a URL in a web page and passes their string form to
 * LaunchHelper.launch. Each of the four senders fills a payload with the enabled flag, tag, URL
 * and auto-play flag. It nests that payload under a payload key beside a fixed notify message type
 * and launches it with the given context. The senders differ in their extras: a muted flag set to
 * false, the CustomWebInterface class name, an integer field set to 1, or a URL encoded by
 * NetworkClient.
 */
package unnamed;

import android.content.Context;

import com.tools.base.web.CustomWebInterface;
import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

public class WebEventSender {
    /**
     * Shared keys and the notify type value used by every sender, so the receiver sees one layout
     * whichever method built the message.
     */
    private static final String keyMessageType = StringDecoder.decode("");
    private static final String keyPayload = StringDecoder.decode("");
    private static final String keyEnabled = StringDecoder.decode("");
    private static final String keyTag = StringDecoder.decode("");
    private static final String keyUrl = StringDecoder.decode("");
    private static final String keyAutoPlay = StringDecoder.decode("");
    private static final String valueNotify = StringDecoder.decode("");
    private static final String keyMuted = StringDecoder.decode("");

    /**
     * This sender writes no muted flag. It sets an integer field to 1 in both the payload and the
     * outer message, and adds the web interface class name when asked.
     */
    public static void sendWebInterfaceEvent(Context context, String url, boolean enabled, boolean autoPlay, String tag, boolean isCustomWebInterface) {
        try {
            JSONObject data = new JSONObject();
            data.put(keyEnabled, enabled);
            data.put(keyTag, tag);
            data.put(keyUrl, url);
            data.put(keyAutoPlay, autoPlay);
            data.put(StringDecoder.decode(""), 1);
            if (isCustomWebInterface){
                // The class name is sent as text, so renaming or moving CustomWebInterface changes
                // the value the receiver gets.
                data.put(StringDecoder.decode(""), CustomWebInterface.class.getName());
            }

            JSONObject infoBar = new JSONObject();
            infoBar.put(keyMessageType, valueNotify);
            infoBar.put(keyPayload, data);
            infoBar.put(StringDecoder.decode(""), 1);
            String dataStr = infoBar.toString();

            int flag = AdCoreConfig.flag;
            LaunchHelper.launch(context, dataStr);
        } catch (JSONException e) {
            // A JSONException stops the method before launch, so no message is sent and the error
            // is only printed.
            e.printStackTrace();
        }
    }


    /**
     * The only sender that runs the URL through NetworkClient.encode before storing it; auto-play
     * is always written as false.
     */
    public static void sendSimpleEvent(Context context, String url, boolean enabled, String tag){
        try {
            JSONObject data = new JSONObject();
            data.put(keyEnabled, enabled);
            data.put(keyTag, tag);
            data.put(keyUrl, NetworkClient.encode(url));
            data.put(keyAutoPlay, false);

            JSONObject instance = new JSONObject();
            instance.put(keyMessageType, valueNotify);
            instance.put(keyPayload, data);
            String dataStr = instance.toString();

            int flag = AdCoreConfig.flag;
            LaunchHelper.launch(context, dataStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Basic variant: writes muted as false and adds no web interface class.
     */
    public static void sendEvent(Context context, String url, boolean enabled, boolean autoPlay, String tag) {
        try {
            JSONObject data = new JSONObject();
            data.put(keyEnabled, enabled);
            data.put(keyTag, tag);
            data.put(keyUrl, url);
            data.put(keyAutoPlay, autoPlay);
            data.put(keyMuted, false);

            JSONObject instance = new JSONObject();
            instance.put(keyMessageType, valueNotify);
            instance.put(keyPayload, data);
            String dataStr = instance.toString();

            int flag = AdCoreConfig.flag;
            LaunchHelper.launch(context, dataStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same payload as sendEvent, plus the CustomWebInterface class name when isCustomWebInterface
     * is true.
     */
    public static void sendEventWithInterface(
            Context context, String url, boolean enabled,
            boolean autoPlay, String tag, boolean isCustomWebInterface
    ) {
        try {
            JSONObject data = new JSONObject();
            data.put(keyEnabled, enabled);
            data.put(keyTag, tag);
            data.put(keyUrl, url);
            data.put(keyAutoPlay, autoPlay);
            data.put(keyMuted, false);
            if (isCustomWebInterface){
                data.put(StringDecoder.decode(""), CustomWebInterface.class.getName());
            }

            JSONObject instance = new JSONObject();
            instance.put(keyMessageType, valueNotify);
            instance.put(keyPayload, data);
            String dataStr = instance.toString();

            int flag = AdCoreConfig.flag;
            LaunchHelper.launch(context, dataStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
