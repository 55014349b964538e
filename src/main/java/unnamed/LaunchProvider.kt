/*
 * Declares an ARouter provider that launches a feature given a context and a no-argument callback.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface LaunchProvider: IProvider {

    fun launchFeature(context: Context, callback: () -> Unit)

}
