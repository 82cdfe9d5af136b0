/*
 * Builds three requests (start-up, login by mobile number, and a plate query) that share one
 * pattern. Each reads a config value, takes a fresh iv and key from StringUtil, fills a
 * JSONObject, serialises it with null values kept, and AES-encrypts it. It then sends the iv
 * joined in front of the ciphertext through the same service.initApp call, handing the result to
 * observer with null as the first argument. Only the config key and the payload fields differ
 * between the three, and the methods keep no state of their own.
 */
package com.ql.app;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ql.app.framework.base.BaseModel;
import com.ql.app.framework.utils.AESUtil;
import com.ql.app.framework.utils.SpsUtil;
import com.ql.app.framework.utils.StringUtil;

public class LauncherModel extends BaseModel {

    void init() {
        // The config key chosen here is the main thing that separates this request from Login and
        // Home, because all three use the same service call.
        String url = StringUtil.getConfig("a_a_0");
        // The same iv string feeds the encryption and is sent in front of the ciphertext, so both
        // uses must come from this one call.
        String iv = StringUtil.iv();
        String key = StringUtil.getSecretKey();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platform", "android");
        jsonObject.put("deviceId", "");
        jsonObject.put("deviceToken", "");
        jsonObject.put("packageName", StringUtil.packageName());
        jsonObject.put("version", StringUtil.versionCode());
        jsonObject.put("uid", "0");
        jsonObject.put("channelKey", "16");
        jsonObject.put("deviceInfo", StringUtil.deviceInfo());
        // WriteMapNullValue makes fastjson keep keys whose value is null instead of dropping them,
        // so a null from a StringUtil helper still appears in the payload.
        String data = AESUtil.encryptByte2String(JSON.toJSONString(jsonObject, SerializerFeature.WriteMapNullValue), key, iv);
        observer(null, service.initApp(
                StringUtil.path(),
                StringUtil.path(),
                StringUtil.path(),
                url,
                iv + data,
                Base64.encodeToString("asdfsadf".getBytes(), Base64.DEFAULT)));
    }

    /**
     * Sends mobile exactly as given, with no checks here; LoginActivity rejects empty or short
     * input before calling.
     */
    void Login(String mobile) {
        String url = StringUtil.getConfig("c_a_0");
        String iv = StringUtil.iv();
        String key = StringUtil.getSecretKey();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platform", "android");
        // Unlike init and Home, this reads deviceToken from stored preferences and falls back to
        // "" when none was saved.
        jsonObject.put("deviceToken", SpsUtil.getString("deviceToken", ""));
        jsonObject.put("countryCode", "+62");
        jsonObject.put("packageName", StringUtil.packageName());
        jsonObject.put("version", StringUtil.versionCode());
        // uid is fixed to "0" here, while Home sends the uid that LoginActivity stores after a
        // successful login.
        jsonObject.put("uid", "0");
        jsonObject.put("channelKey", "16");
        jsonObject.put("mobile", mobile);
        String data = AESUtil.encryptByte2String(JSON.toJSONString(jsonObject, SerializerFeature.WriteMapNullValue), key, iv);
        observer(null, service.initApp(
                StringUtil.path(),
                StringUtil.path(),
                StringUtil.path(),
                url,
                iv + data,
                Base64.encodeToString("asdfsadf".getBytes(), Base64.DEFAULT)));
    }

    void Home() {
        String url = StringUtil.getConfig("c_a_2");
        String iv = StringUtil.iv();
        String key = StringUtil.getSecretKey();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platform", "android");
        jsonObject.put("deviceToken", "");
        jsonObject.put("packageName", StringUtil.packageName());
        jsonObject.put("version", StringUtil.versionCode());
        // Reads the uid saved by LoginActivity and sends "" if no login has succeeded yet.
        jsonObject.put("uid", SpsUtil.getString("uid", ""));
        jsonObject.put("channelKey", "16");
        jsonObject.put("plateKey", "ID-banner");
        jsonObject.put("plateType", "indonesia");
        String data = AESUtil.encryptByte2String(JSON.toJSONString(jsonObject, SerializerFeature.WriteMapNullValue), key, iv);
        observer(null, service.initApp(
                StringUtil.path(),
                StringUtil.path(),
                StringUtil.path(),
                url,
                iv + data,
                Base64.encodeToString("asdfsadf".getBytes(), Base64.DEFAULT)));
    }

}
