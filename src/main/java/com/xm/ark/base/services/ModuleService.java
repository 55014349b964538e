/*
 * Maps each service interface to an implementation class name and hands out one instance per
 * interface, created lazily by reflection. getService caches whatever createService returns,
 * including the empty proxy, so a failed load is not retried on later calls. A BaseModuleService
 * implementation receives the Application either at creation, if init already ran, or during init,
 * if it was already cached, so either call order reaches it. Both public methods synchronize on
 * the class, which guards the shared maps and sApplication.
 */
package com.xm.ark.base.services;

import android.app.Application;

import com.xm.ark.base.services.base.BaseModuleService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * 模块服务的注册与查找.
 * <p>
 * 每个服务接口对应一个实现类名, 首次获取时反射创建并 init; 实现类不在包内(模块未打包)时
 * 返回一个空实现: 方法不做事, 返回 null / 0 / false.
 */
public final class ModuleService {

    /**
     * Interface to implementation class name; filled once in the static block and only read
     * afterwards.
     */
    private static final Map<Class<?>, String> IMPL_NAMES = new HashMap<>();
    /**
     * Cache of created services, real or empty proxy, keyed by interface; accessed only under the
     * class lock.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    /**
     * Null until init runs; createService passes it to new BaseModuleService instances only when
     * it is set.
     */
    private static Application sApplication;

    static {
        IMPL_NAMES.put(ISdkConfigService.class, "com.xm.ark.adcore.config.SdkConfigService");
        IMPL_NAMES.put(ISupportService.class, "com.xm.ark.support.SupportService");
        IMPL_NAMES.put(IWeChatService.class, "com.xm.ark.wechat.WeChatService");
        IMPL_NAMES.put(IUserService.class, "unnamed.WxLoginManager");
        IMPL_NAMES.put(IModuleSceneAdService.class, "com.xm.ark.adcore.core.SceneAdModuleService");
        IMPL_NAMES.put(IAliLoginService.class, "com.xm.ark.alipay.AliLoginService");
        IMPL_NAMES.put(IJPushService.class, "com.xm.ark.jpush.JPushService");
        IMPL_NAMES.put(ITuiaAdService.class, "com.xm.ark.tuia.TuiaAdService");
    }

    private ModuleService() {
    }

    /**
     * Stores the Application and initializes every already-cached BaseModuleService; calling it
     * again re-initializes them with the new Application.
     */
    public static synchronized void init(Application application) {
        sApplication = application;
        for (Object service : SERVICES.values()) {
            if (service instanceof BaseModuleService) {
                ((BaseModuleService) service).init(application);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        // createService never returns null, so a null entry means not yet created and each
        // interface is created at most once.
        if (service == null) {
            service = createService(clazz);
            SERVICES.put(clazz, service);
        }
        return (T) service;
    }

    private static Object createService(Class<?> clazz) {
        // An interface with no mapping in the static block goes straight to the empty proxy.
        String implName = IMPL_NAMES.get(clazz);
        if (implName != null) {
            try {
                // Needs an accessible no-argument constructor; a missing class, a missing or
                // inaccessible constructor, or a constructor that throws all land in the catch
                // below.
                Object impl = Class.forName(implName).getDeclaredConstructor().newInstance();
                if (impl instanceof BaseModuleService && sApplication != null) {
                    ((BaseModuleService) impl).init(sApplication);
                }
                return impl;
            } catch (Exception e) {
                // 模块未打包, 使用空实现
            }
        }
        // Dynamic proxy that implements only the requested interface, backed by the shared
        // stateless EmptyService handler.
        return Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, EmptyService.INSTANCE);
    }

    /**
     * 空实现: 返回各类型的默认值
     */
    private static final class EmptyService implements InvocationHandler {
        static final EmptyService INSTANCE = new EmptyService();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Object methods are handled first so the proxy works in hash maps and logs: equals is
            // identity, hashCode is the identity hash, and toString, the remaining Object method a
            // proxy forwards, gives a tag plus that hash.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "EmptyService@" + Integer.toHexString(System.identityHashCode(proxy));
                }
            }
            Class<?> type = method.getReturnType();
            // Reference return types and void get null, including boxed types such as Integer.
            if (!type.isPrimitive() || type == void.class) {
                return null;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == char.class) {
                return (char) 0;
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            if (type == short.class) {
                return (short) 0;
            }
            // Only int is left here. Each other primitive above returns its own wrapper because
            // the proxy unboxes the result to the declared type, and a mismatched wrapper would
            // throw ClassCastException.
            return 0;
        }
    }
}
