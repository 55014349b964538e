/*
 * Turns a response body into a callback: the JSON must carry code 200, then data is converted to
 * the type argument the callback's class gives IResponse, which dataType finds by reflection.
 * Parse and conversion errors are reported as ERROR_PARSE, and any other code passes the server's
 * code and msg through.
 */
package com.obraren.tool.network.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * 解析接口返回的 {code, msg, data}
 */
public class ResponseParser {
    public static final int CODE_SUCCESS = 200;
    public static final String ERROR_PARSE = "-2";

    /**
     * 解析服务器返回：code 为 200 时把 data 转成回调声明的类型交给 onSuccess，否则 onFailure
     */
    @SuppressWarnings("unchecked")
    public static <T> void deliver(String body, IResponse<T> callback) {
        if (callback == null) {
            return;
        }
        JSONObject result;
        try {
            result = JSON.parseObject(body);
        } catch (Exception e) {
            callback.onFailure(ERROR_PARSE, e.getMessage());
            return;
        }
        if (result == null) {
            callback.onFailure(ERROR_PARSE, "empty response");
            return;
        }
        Integer code = result.getInteger("code");
        // Example: {"code":500,"msg":"x"} calls onFailure("500", "x"); a missing code gives the
        // code text "null".
        if (code == null || code != CODE_SUCCESS) {
            callback.onFailure(String.valueOf(code), result.getString("msg"));
            return;
        }
        T data;
        try {
            data = (T) convert(result.get("data"), dataType(callback));
        } catch (Exception e) {
            callback.onFailure(ERROR_PARSE, e.getMessage());
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the callback is not turned
        // into onFailure.
        callback.onSuccess(data);
    }

    static Object convert(Object data, Type type) {
        if (data == null || type == null || type == Object.class) {
            return data;
        }
        if (type == String.class) {
            // For String targets, non-string data comes back as its JSON text, e.g. an object with
            // a=1 gives the text {"a":1}.
            return data instanceof String ? data : JSON.toJSONString(data);
        }
        String text = data instanceof String ? (String) data : JSON.toJSONString(data);
        // Other targets round-trip through JSON text, so objects, arrays and JSON that arrives as
        // a string all parse the same way.
        return JSON.parseObject(text, type);
    }

    /**
     * 回调类上声明的 IResponse<T> 的 T；T 由子类给出时沿继承链解析
     */
    static Type dataType(IResponse<?> callback) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = callback.getClass();
        while (c != null && c != Object.class) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A type variable bound by a subclass is replaced by the type that subclass
                    // supplied.
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    // Wildcards, generic array types and unresolved variables fall back to Object,
                    // which convert leaves unchanged.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
            Type superType = c.getGenericSuperclass();
            Class<?> superClass = c.getSuperclass();
            if (superType instanceof ParameterizedType && superClass != null) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] vars = superClass.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    // Example: Sub extends Base<User> and Base<X> implements IResponse<X>;
                    // visiting Sub binds X to User, and the next pass, on Base, returns User.
                    bound.put(vars[i], arg);
                }
            }
            c = superClass;
        }
        return Object.class;
    }
}
