/*
 * ARouter provider interface for services that are started with a Context when the app launches.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 需要在应用启动时初始化、启动的服务
 */
public interface ContextProvider extends IProvider {

    void start(Context context);
}
