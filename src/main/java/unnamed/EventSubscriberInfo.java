/*
 * Lists one subscriber class's EventBus methods and links to superclass info.
 */
package unnamed;

/**
 * 订阅者信息接口
 */
public interface EventSubscriberInfo {
    Class<?> getSubscriberClass();

    org.greenrobot.eventbus.SubscriberMethod[] getSubscriberMethods();

    EventSubscriberInfo getSuperInfo();
}
