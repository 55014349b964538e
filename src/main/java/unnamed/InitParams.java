package unnamed;

/**
 * 广告服务初始化参数
 */
public class InitParams {
}
