/*
 * Network controller whose only addition is a function name produced by the string decoder.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.BaseNetController;
import com.solvotor.shortvideo.StringDecoder;

public class FunNetController extends BaseNetController {
    protected FunNetController(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }
}
