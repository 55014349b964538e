/*
 * Callback for the app config request: on success it passes the data, converted to a string, to
 * the handler currently registered with ActivationManager.
 */
package unnamed;

import android.app.Application;

import com.obraren.tool.network.response.IResponse;
import com.solvotor.shortvideo.StringDecoder;

/**
 * 应用配置请求的回调：拿到配置后交给渠道处理器
 */
public final class ConfigCallback implements IResponse<Object> {
    private final Application application;

    public ConfigCallback(Application application) {
        this.application = application;
    }

    @Override
    public void onSuccess(Object data) {
        ChannelHandler handler = ActivationManager.getHandler();
        // Nothing happens when no handler is registered yet or when the payload is null.
        if (handler != null && data != null) {
            handler.onConfigLoaded(data.toString());
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        // A failure is only logged through Logger2 with the server message; the handler is not
        // told.
        Logger2.log(StringDecoder.decode(""), msg);
    }
}
