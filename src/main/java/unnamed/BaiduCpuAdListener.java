/*
 * Abstract, member-free base for Baidu CPU ad listeners; subclasses supply every callback.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeCPUManager;

public abstract class BaiduCpuAdListener implements NativeCPUManager.CPUAdListener {
}
