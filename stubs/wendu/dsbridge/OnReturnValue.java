// Stand-in for DSBridge (com.github.wendux:DSBridge-Android), which is published only through JitPack, not Maven Central.
// Receives the value that a JavaScript handler returns to DWebView.callHandler.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
