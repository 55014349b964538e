package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 用户与应用身份信息服务
 */
public interface ContentProvider extends IProvider {

    String getAppKey();

    String getUserId();

    /** ecpm 记录签名用的应用身份 */
    String getAppId();

    String getAppSecret();

    /** ecpm 视频广告事件的上报者，没有时为 null */
    AdEventCallback getAdStatsReporter();

    /** 广告播放时是否显示视频提示 */
    boolean isShowVideoTip();

    /** 激励视频 ecpm 签名的密钥与向量 */
    String getSignKey();

    String getSignIv();

    /** 开屏 ecpm 签名的密钥与向量 */
    String getEncryptKey();

    String getEncryptIv();

    /** 抽奖视频签名的密钥与向量 */
    String getLotteryEncryptKey();

    String getLotteryEncryptIv();
}
