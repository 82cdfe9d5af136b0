/*
 * RxJava observer that pairs a request with an optional loading tip. A non-empty message creates
 * the tip, onSubscribe shows it and keeps the disposable, and onNext, onError and onComplete each
 * dispose the subscription and dismiss the tip. Subclasses override onNext and call super to keep
 * that cleanup.
 */
package com.ql.app.framework.base;

import android.text.TextUtils;
import android.util.Log;

import com.ql.app.framework.utils.TipUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求Observer
 */
public class BaseObserver<T> implements Observer<T> {
    private QMUITipDialog dialog;
    /**
     * Set in onSubscribe; release reads it, so it runs only after subscription.
     */
    private Disposable disposable;
    private static final String TAG = "OkHttp";

    public BaseObserver(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // 圆形进度条
            dialog = TipUtil.createTip(QMUITipDialog.Builder.ICON_TYPE_LOADING, msg);
        }
    }

    /**
     * 订阅
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 完成
     */
    @Override
    public void onNext(T t) {
        // Disposing after the first item means later items and onComplete are not delivered.
        release();
    }

    /**
     * 错误
     */
    @Override
    public void onError(Throwable e) {
        release();
        // Logged under the same OkHttp tag that the interceptors declare.
        Log.e(TAG, "onError: " + e);
    }

    /**
     * 结束
     */
    @Override
    public void onComplete() {
        release();
    }

    /**
     * 释放网络请求资源
     */
    private void release() {
        disposable.dispose();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
