/*
 * Shared base for models: it holds the LiveData that screens observe, a Retrofit service from
 * RetrofitHelper, helpers that wrap text and local files into request parts, and observer, which
 * runs a request off the main thread and posts its decoded result. The reply is serialized back to
 * JSON text, and the string value that follows the first occurrence of r_ is taken. Its first 16
 * characters serve as the IV and the rest as Base64 ciphertext for AESUtil, using the key from
 * StringUtil. The decrypted text is parsed and posted to data, which BaseActivity and BaseFragment
 * forward to onChange.
 */
package com.ql.app.framework.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ql.app.framework.http.RetrofitHelper;
import com.ql.app.framework.http.RetrofitService;
import com.ql.app.framework.utils.AESUtil;
import com.ql.app.framework.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Activity的操作类
 */

public class BaseModel extends ViewModel {
    /**
     * 操作数据对象
     */
    public MutableLiveData<JSONObject> data = new MutableLiveData<>();
    /**
     * 网络访问对象
     */
    public RetrofitService service = RetrofitHelper.getInstance().getService();

    /**
     * 获取参数内容
     */
    protected RequestBody getRequestBody(Object object) {
        // Sends object.toString() as a text/plain part; a null object throws NullPointerException.
        return RequestBody.create(MediaType.parse("text/plain"), object.toString());
    }

    /**
     * @param key  参数键值
     * @param path 文件路径
     * @return 上传的文件对象
     */
    protected MultipartBody.Part getRequestBody(String key, String path) {
        File file = new File(path);
        // A missing file fails at once with IllegalArgumentException, before any part is built.
        if (!file.exists()) {
            throw new IllegalArgumentException("文件不能为空");
        }
        return MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
    }

    /**
     * @param key   参数键值
     * @param paths 文件路径列表
     * @return 上传的文件列表
     */
    protected List<MultipartBody.Part> getRequestBody(String key, String... paths) {
        // A call with one path string binds to the two-argument overload, so this one is reached
        // with two or more paths or with an explicit array.
        if (paths == null || paths.length == 0) {
            throw new IllegalArgumentException("文件不能为空");
        }
        List<MultipartBody.Part> list = new ArrayList<>();
        // Every part shares the same key; one missing file aborts the whole list.
        for (String path : paths) {
            File file = new File(path);
            if (!file.exists()) {
                throw new IllegalArgumentException("file文件不能为空");
            }
            list.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(MediaType.parse("*/*"), file)));
        }
        return list;
    }

    /**
     * 网络访问
     *
     * @param msg        提示信息
     * @param observable 网络请求
     */
    public void observer(String msg, Observable<JSONObject> observable) {
        // The request is subscribed on the io scheduler and results arrive on the main thread;
        // BaseObserver shows the tip from msg and clears it on the first callback.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<JSONObject>(msg) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // super disposes the subscription and hides the tip before parsing starts.
                        super.onNext(jsonObject);
                        // A reply that is not in this form, such as a plain error or a short
                        // value, is reported through onError instead of crashing.
                        try {
                            // Example: {"r_a":"ABCDEFGHIJKLMNOPxyz"} is cut to the text from r_,
                            // then past the next quote-colon-quote (index 3, plus 3), then up to
                            // the closing quote, giving ABCDEFGHIJKLMNOPxyz, so iv is
                            // ABCDEFGHIJKLMNOP and r is xyz.
                            String json = JSONObject.toJSONString(jsonObject, SerializerFeature.WriteMapNullValue);
                            // If r_ is absent, indexOf returns -1 and substring throws
                            // StringIndexOutOfBoundsException, which the catch below reports.
                            int index = json.indexOf("r_");
                            json = json.substring(index);
                            index = json.indexOf("\":\"");
                            json = json.substring(index + 3);
                            index = json.indexOf("\"");
                            json = json.substring(0, index);
                            // A value shorter than 16 characters also throws here and goes to
                            // onError.
                            String iv = json.substring(0, 16);
                            String r = json.substring(16);
                            String data = AESUtil.decryptBase642String(r, StringUtil.getSecretKey(), iv);
                            // postValue hands the object to observers on the main thread; if
                            // several values are posted before dispatch, only the last is
                            // delivered.
                            BaseModel.this.data.postValue(JSON.parseObject(data));
                        } catch (RuntimeException e) {
                            onError(e);
                        }
                    }
                });
    }
}
