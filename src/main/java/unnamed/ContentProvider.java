package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户与应用身份信息服务
 */
public interface ContentProvider extends IProvider {

    String getAppKey();

    String getUserId();
}
