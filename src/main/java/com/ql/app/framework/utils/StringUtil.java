package com.ql.app.framework.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import com.ql.app.App;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Properties;

/**
 * Request settings from config.properties, which ships with the app, and the request's random and
 * device values.
 */
public class StringUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Properties CONFIG = new Properties();

    static {
        try (InputStream in = StringUtil.class.getResourceAsStream("/config.properties")) {
            CONFIG.load(in);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * @param key 配置键值
     * @return 请求名，作为 g_abc111 发送
     */
    public static String getConfig(String key) {
        return CONFIG.getProperty(key);
    }

    /**
     * @return AES key of requests and replies
     */
    public static String getSecretKey() {
        return getConfig("secret_key");
    }

    /**
     * @return a fresh 16-character iv
     */
    public static String iv() {
        return random(16);
    }

    /**
     * @return a random path segment
     */
    public static String path() {
        return random(8);
    }

    public static String packageName() {
        return App.activity.get().getPackageName();
    }

    public static int versionCode() {
        try {
            return App.activity.get().getPackageManager().getPackageInfo(packageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String deviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    private static String random(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
