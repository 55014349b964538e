/*
 * fastjson property pre-filter built from a StatisticsBean subclass. The constructor collects the
 * name given by each declared field's JSONField annotation. apply then lets properties of
 * instances of that class through only when their name is in the collected set, or when the set is
 * empty.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * json序列化时的过滤器，此过滤器依据类的字段的JSONField注解，序列化JSONField.name为名字的字段
 */
public class JsonFieldFilter implements PropertyPreFilter {

    private final Set<String> includedNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends StatisticsBean> tClass) {
        targetClass = tClass;
        // getDeclaredFields covers only the class itself, so annotated fields inherited from a
        // superclass add no names.
        Field[] fields = tClass.getDeclaredFields();
        for (Field f : fields) {
            JSONField annotation = f.getAnnotation(JSONField.class);
            if(annotation != null) {
                includedNames.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        if(object == null) {
            return true;
        }

        // Objects of any other type pass unfiltered, so nested values keep all their properties.
        if(targetClass != null && !targetClass.isInstance(object)) {
            return true;
        }

        if(excludedNames.contains(name)){
            return false;
        }

        // With no annotated fields, every property is kept; with names {"a", "b"}, property "b"
        // returns true and "c" returns false.
        return includedNames.size() == 0 || includedNames.contains(name);
    }
}
