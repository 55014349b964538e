// Stand-in for DSBridge (com.github.wendux:DSBridge-Android), which is published only through JitPack, not Maven Central.
// The handler that a Java API method answers a JavaScript call through.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
