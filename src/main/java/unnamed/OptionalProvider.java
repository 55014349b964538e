package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter 服务（由 ProviderRouter 按路径获取）
 */
public interface OptionalProvider extends IProvider {
}
