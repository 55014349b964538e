/*
 * Declares an ARouter provider contract whose implementations report a path string through
 * getPath.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

interface ProviderService : IProvider {
    fun getPath(): String
}
