/*
 * Volley error callback bound to a BaseAdWorker; on an error response it only checks that the
 * worker reference is set, and it never reads the VolleyError itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Objects;

// 广告请求错误监听，不对错误做进一步处理
public final class AdErrorListener implements Response.ErrorListener {
    public final BaseAdWorker owner;

    public AdErrorListener(BaseAdWorker worker) {
        this.owner = worker;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.requireNonNull(owner);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
