// Stand-in for the Shuzilm (ShuMeng) device-id SDK, a vendor SDK that Maven Central does not serve: its answer callback.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
