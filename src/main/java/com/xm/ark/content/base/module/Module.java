/*
 * Keeps one instance per module interface, keyed by the interface's canonical name. The static
 * block fills the map when the class is first used. Each registration tries a named implementation
 * class, then a second class name built from the interface name, and skips the module if both
 * fail. get looks instances up by interface, and init forwards the app and params to every
 * registered instance.
 */
package com.xm.ark.content.base.module;

import android.app.Application;

import com.xm.ark.content.base.ContentParams;
import com.solvotor.shortvideo.StringDecoder;

import java.util.Hashtable;
import java.util.Map;

/**
 * 该类是各个模块的统一管理器，通过该类可以调用各个模块具体细化功能
 */
public final class Module {

	/**
	 * Hashtable rejects null values, which is why registerModule puts only non-null instances.
	 */
	private static final Map<String, IContentModule> modules = new Hashtable<>();

	static{

		registerModule(IContentBaseModule.class.getCanonicalName(), StringDecoder.decode(""));
		registerModule(IXiaomanNovelModule.class.getCanonicalName(), StringDecoder.decode(""));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(""));
		registerModule(IBaiduModule.class.getCanonicalName(), StringDecoder.decode(""));
		registerModule(ICsjModule.class.getCanonicalName(), StringDecoder.decode(""));
		registerModule(ICsjNovelModule.class.getCanonicalName(), StringDecoder.decode(""));
		registerModule(IKsModule.class.getCanonicalName(), StringDecoder.decode(""));
		registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(""));
	}

	@SuppressWarnings("unchecked")
	public static <T extends IContentModule> T get(Class<T> clazz) {
		// Returns null for an interface that was never registered. The unchecked cast assumes the
		// stored object implements T; if it does not, the caller gets a ClassCastException.
		return (T) modules.get(clazz.getCanonicalName());
	}

	public static void init(Application application, ContentParams params) {
		// Hashtable iteration order is unspecified, so no module may rely on another module being
		// initialized first.
		for (Map.Entry<String, IContentModule> entry : modules.entrySet()) {
			IContentModule module = entry.getValue();
			if (module != null) {
				module.init(application, params);
			}
		}
	}

	private static void registerModule(String moduleName, String moduleClass) {
		IContentModule module = null;

		/*
		 * 该方法的逻辑是：
		 * 1.用传过来的moduleClass类名实例化；
		 * 2.若成功，则获取该对象；若失败，则再去拿默认模块实例化对象；
		 * 3.若再次失败，则该模块不注册。
		 */
		try {
			//成功返回真实模块对象
			module = (IContentModule) Class.forName(moduleClass).newInstance();
		} catch (Exception ignore) {
			try {
				//拿到模块对应的默认的module实例对象
				module = (IContentModule) Class.forName(moduleName + StringDecoder.decode("")).newInstance();
			} catch (Exception ignore1) {
				//若再次失败，置为null
				module = null;
			}
		}

		//存在实例化对象的，放到Map里保存
		if (module != null) {
			// A second registration under the same name would replace the first instance.
			modules.put(moduleName, module);
		}
	}
}
