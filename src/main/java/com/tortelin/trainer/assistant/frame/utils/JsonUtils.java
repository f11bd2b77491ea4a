/*
 * Wraps one shared Gson instance to turn objects into JSON and to parse JSON into a class or a
 * generic Type. Empty input and JSON that fails to parse give null instead of an exception. The
 * list helpers all delegate to object(String, Type), and listObject2 puts an empty ArrayList in
 * place of null. getJson reads an asset file as UTF-8 text for these parsers.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与对象互转（Gson）。解析失败或输入为空时返回 null（listObject2 返回空列表）。
 * 泛型方法的返回类型由赋值的目标推断。
 */
public class JsonUtils {

    /**
     * Shared by every method here; the field is public and not final, so reassigning it changes
     * how all of them serialize and parse.
     */
    public static Gson gson = new Gson();

    /**
     * 对象转 JSON 字符串
     */
    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON 字符串转对象
     */
    public static <T> T object(String json, Class<T> classOfT) {
        // isEmpty covers both null and "", so neither reaches Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            KJLoger.debug("JsonUtils", "object: " + e.getMessage());
            return null;
        }
    }

    /**
     * JSON 字符串转泛型对象，type 一般由 new TypeToken&lt;X&gt;(){}.getType() 得到
     */
    public static <T> T object(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            KJLoger.debug("JsonUtils", "object: " + e.getMessage());
            return null;
        }
    }

    /**
     * JSON 数组转 List，type 一般为 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()。
     * 返回原始类型 List，调用方可以直接赋给 List&lt;X&gt;、强转，或写成 JsonUtils.&lt;X&gt;listObject。
     */
    public static <T> List listObject(String json, Type type) {
        // The result of object is returned as a raw List, so the element type is not checked here.
        return object(json, type);
    }

    /**
     * JSON 数组转 List，解析失败或为空时返回空列表而不是 null
     */
    public static <T> T listObject2(String json, Type type) {
        T list = object(json, type);
        // The empty fallback is only usable if type describes a List or another type an ArrayList
        // can be cast to; otherwise the caller's cast of the fallback fails.
        return list == null ? (T) new ArrayList<Object>() : list;
    }

    /**
     * JSON 数组转 ArrayList（Gson 把 List 解析为 ArrayList）
     */
    public static <T> T arrayListObject(String json, Type type) {
        return object(json, type);
    }

    /**
     * 读取 assets 目录下的 JSON 文件内容，读取失败时返回空串
     */
    public static String getJson(Context context, String fileName) {
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // copy flushes but does not close; the in-memory buffer needs no closing, and the
            // asset bytes are then decoded as UTF-8.
            FileUtils.copy(is, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure "" is returned, which object() then maps to null.
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
