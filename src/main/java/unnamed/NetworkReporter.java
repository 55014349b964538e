/*
 * Sends an encrypted description of the current process to a remote endpoint once per call. One
 * instance is kept per process and holds the application Context. reportDeviceInfo builds the
 * request URL from decoded text, the AES-encrypted process info and the product id from the SDK
 * config. Neither the result nor a failure is passed back to the caller.
 */
package unnamed;

import android.content.Context;

import com.solvotor.shortvideo.StringDecoder;
import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.ProviderRouter;
import com.obraren.tool.utils.AesCipher;

/**
 * 网络上报器。
 */
public class NetworkReporter {

    private static NetworkReporter instance;
    private Context appContext;

    private NetworkReporter(Context context) {
        // The application Context is stored rather than the caller's, so the singleton does not
        // hold on to an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Lazily creates the singleton with double-checked locking; only the Context from the first
     * call is used, and later Contexts are ignored.
     */
    public static NetworkReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkReporter.class) {
                if (instance == null) {
                    instance = new NetworkReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportDeviceInfo() {
        try {
            // The query is built by plain concatenation: base URL, decoded text, the process info
            // encrypted with AesCipher, more decoded text, then the product id.
            NetworkClient.newRequest(NetworkClient.buildUrl(StringDecoder.decode("")) +
                    StringDecoder.decode("") +
                    AesCipher.getInstance().encrypt(ProcessHelper.getProcessInfo(appContext), StringDecoder.decode("")) +
                    StringDecoder.decode("") +
                    ProviderRouter.getInstance()
                            .getSdkConfig()
                            .getPrdId())
                    .execute(new IResponse<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            StringDecoder.decode("");
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
