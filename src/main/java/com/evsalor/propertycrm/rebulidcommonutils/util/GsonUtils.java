package com.evsalor.propertycrm.rebulidcommonutils.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson解析数据转换方法
 */

public class GsonUtils {
    /**
     * A single Gson is created on first use and shared by every method here.
     */
    private static Gson gson;

    /**
     * 将json数据解析成类对象
     * @param jsonStr json数据
     * @param cls json数据转换的类
     * @return T : 类对象
     */
    public static <T> T parseJsonObject(String jsonStr, Class<T> cls) {
        if (gson==null){
            gson = new Gson();
        }
        return gson.fromJson(jsonStr, cls);
    }

    /**
     * 将类对象转成json字符串数据
     * @param object 类对象
     * @return string
     */
    public static <T> String toJson(T object) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(object);
    }

    /**
     * 将json数据解析成相应的映射对象
     * @param jsonStr json数据
     * @param type json数据的类型
     * @return T: 类对象
     */
    public static <T> T parseJsonToList(String jsonStr,Type type) {
        if (gson==null){
            gson = new Gson();
        }
        return gson.fromJson(jsonStr, type);    }
}
