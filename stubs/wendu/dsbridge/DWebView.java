// Stand-in for DSBridge (com.github.wendux:DSBridge-Android), which is published only through JitPack, not Maven Central.
// A WebView that bridges JavaScript and Java as DSBridge does: Java objects are registered under a namespace
// (addJavascriptObject / setJavascriptInterface); the page's dsBridge.call("ns.method", data, cb) reaches the
// "_dsbridge" interface, which finds the @JavascriptInterface method (the last object added to that namespace that has it)
// and calls it with the data as a JSONObject and,
// for asynchronous calls, a CompletionHandler whose answer is sent back to the page's callback.
// callHandler() calls a handler that the page registered and hands its return value to OnReturnValue.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, List<Object>> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Map<Integer, OnReturnValue<?>> handlerMap = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new InnerJavascriptInterface(), BRIDGE_NAME);
    }

    /** Registers a Java API object under a namespace ("" for the default one); objects added before stay reachable. */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.computeIfAbsent(namespace, k -> new ArrayList<>()).add(0, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** The 2.x form: the object becomes the default namespace. */
    public void setJavascriptInterface(Object object) {
        addJavascriptObject(object, "");
    }

    /** Whether a Java API method of that name ("ns.method" or "method") is registered. */
    public boolean checkMethod(String methodName) {
        return findMethod(methodName) != null;
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = ++callID;
        if (handler != null) {
            handlerMap.put(id, handler);
        }
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(arg);
            }
        }
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", id);
            info.put("data", array.toString());
        } catch (JSONException ignored) {
        }
        evaluateJavascript(String.format("window._handleMessageFromNative(%s)", info));
    }

    private String[] parseNamespace(String method) {
        int pos = method.lastIndexOf('.');
        String namespace = "";
        if (pos != -1) {
            namespace = method.substring(0, pos);
            method = method.substring(pos + 1);
        }
        return new String[]{namespace, method};
    }

    /** Finds the @JavascriptInterface method: asynchronous (data, CompletionHandler) first, then synchronous (data). */
    private Object[] findMethod(String methodName) {
        if (methodName == null) {
            return null;
        }
        String[] nameStr = parseNamespace(methodName.trim());
        List<Object> objects = javaScriptNamespaceInterfaces.get(nameStr[0]);
        if (objects == null) {
            return null;
        }
        for (Object jsb : objects) {
            for (Method m : jsb.getClass().getMethods()) {
                if (!m.getName().equals(nameStr[1]) || m.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    return new Object[]{jsb, m, true};
                }
            }
            for (Method m : jsb.getClass().getMethods()) {
                if (m.getName().equals(nameStr[1]) && m.getAnnotation(JavascriptInterface.class) != null
                        && m.getParameterTypes().length == 1) {
                    return new Object[]{jsb, m, false};
                }
            }
        }
        return null;
    }

    private static Object argFor(Class<?> type, Object data) {
        if (type == JSONObject.class && !(data instanceof JSONObject)) {
            return new JSONObject();
        }
        if (type == String.class && data != null && !(data instanceof String)) {
            return data.toString();
        }
        return data == JSONObject.NULL ? null : data;
    }

    private class InnerJavascriptInterface {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", -1);
                Object[] found = findMethod(methodName);
                if (found == null) {
                    return ret.toString();
                }
                Object data = null;
                String callback = null;
                if (argStr != null && !argStr.isEmpty()) {
                    JSONObject args = new JSONObject(argStr);
                    data = args.opt("data");
                    if (args.has("_dscbstub")) {
                        callback = args.getString("_dscbstub");
                    }
                }
                Method method = (Method) found[1];
                method.setAccessible(true);
                Class<?>[] types = method.getParameterTypes();
                if ((Boolean) found[2]) {
                    method.invoke(found[0], argFor(types[0], data), new JsCompletionHandler(callback));
                    ret.put("code", 0);
                } else {
                    Object value = method.invoke(found[0], argFor(types[0], data));
                    ret.put("code", 0);
                    ret.put("data", value);
                }
            } catch (Exception e) {
                android.util.Log.e("dsBridge", "call failed: " + methodName, e);
            }
            return ret.toString();
        }

        @JavascriptInterface
        public void returnValue(String argStr) {
            try {
                JSONObject args = new JSONObject(argStr);
                int id = args.getInt("id");
                boolean complete = args.optBoolean("complete", true);
                Object data = args.opt("data");
                mainHandler.post(() -> {
                    @SuppressWarnings("unchecked")
                    OnReturnValue<Object> handler = (OnReturnValue<Object>) handlerMap.get(id);
                    if (handler != null) {
                        handler.onValue(data);
                        if (complete) {
                            handlerMap.remove(id);
                        }
                    }
                });
            } catch (JSONException e) {
                android.util.Log.e("dsBridge", "bad return value", e);
            }
        }
    }

    private class JsCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        JsCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private void answer(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", 0);
                ret.put("data", value);
            } catch (JSONException ignored) {
            }
            String script = String.format("%s(%s.data);", callback, ret);
            if (complete) {
                script += "delete window." + callback;
            }
            evaluateJavascript(script);
        }
    }
}
