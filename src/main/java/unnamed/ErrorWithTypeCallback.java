/*
 * Callback that receives an error code, restricted by the UUIDType annotation, together with a
 * message.
 */
package unnamed;

import com.sdk.engine.UUIDType;

public interface ErrorWithTypeCallback {

    void onError(@UUIDType int errorCode, String errorMessage);
}
