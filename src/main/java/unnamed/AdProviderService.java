/*
 * ARouter provider contract for an ad module: call init with a context and parameters first, then
 * release when finished.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdProviderService extends IProvider {
    void init(Context application, InitParams params);

    void release();
}
