package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 启动后初始化服务（ARouter 服务，init 时初始化）
 */
public interface AppInitService extends IProvider {
}
