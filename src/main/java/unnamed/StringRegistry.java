/*
 * Static ConcurrentHashMap from a name to a string array.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置字符串登记：按名称保存一组取值
 */
public class StringRegistry {

    private static final Map<String, String[]> REGISTRY = new ConcurrentHashMap<>();

    /**
     * A null name is ignored, and a repeated name replaces the earlier values. The varargs array
     * is stored as passed.
     */
    public static void register(String name, String... values) {
        if (name != null) {
            REGISTRY.put(name, values);
        }
    }
}
