/*
 * Base fragment built like the activity base: onCreateView inflates the binding and builds the
 * model from the first type argument, and onViewCreated sizes an optional status spacer. lazyLoad
 * runs once the view exists and the fragment is marked visible; visibility arrives through
 * setUserVisibleHint, so whichever of the two callbacks comes second starts the load. isLoaded
 * stays false until the subclass calls complete, so until then lazyLoad can run again on later
 * visibility changes.
 */
package com.ql.app.framework.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.ql.app.App;
import com.ql.app.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 基本的Fragment
 */
public abstract class BaseFragment<M extends BaseModel, B extends ViewDataBinding> extends Fragment {

    /**
     * 日志Tag
     */
    protected String TAG;
    /**
     * Activity的操作类
     */
    protected M model;
    /**
     * 是否加载过
     */
    protected boolean isLoaded;
    /**
     * 是否创建过
     */
    private boolean isCreated;
    /**
     * 数据绑定对象
     */
    protected B binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Holds the concrete subclass's simple name, for logging.
        TAG = getClass().getSimpleName();
        // attachToRoot is false because the container adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Same lookup as the activity base: the direct subclass must declare its model class as
        // the first concrete type argument.
        Type type = Objects.requireNonNull(((ParameterizedType) getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        // The model is scoped to this fragment, not to the host activity, so each fragment gets
        // its own instance; the Application comes from the activity in App.activity.
        model = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(App.activity.get().getApplication())).get((Class<M>) type);
        // The fragment itself is the owner, so delivery follows the fragment's lifecycle rather
        // than its view's.
        model.data.observe(this, this::onChange);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置状态栏
        View statusView = view.findViewById(R.id.status);
        if (statusView != null) {
            ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
            layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(App.activity.get());
            statusView.setLayoutParams(layoutParams);
        }
        // 界面初始化
        isCreated = true;
        // Covers a hint set true before the view existed; the hint defaults to true, so a fragment
        // not driven by a pager loads here.
        if (getUserVisibleHint() && !isLoaded) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreated keeps lazyLoad from running before onViewCreated has finished.
        if (isCreated && isVisibleToUser && !isLoaded) {
            lazyLoad();
        }
    }

    /**
     * 功能实现
     */
    protected abstract void lazyLoad();

    /**
     * 当前界面的布局id
     */
    protected abstract int getLayoutId();

    /**
     * 数据完成
     * <p>
     * 界面加载成功
     */
    protected void complete() {
        // Once isLoaded is true, neither callback calls lazyLoad again.
        isLoaded = true;
        isCreated = true;
    }

    /**
     * 数据变更的回调
     *
     * @param data 数据内容
     */
    protected void onChange(JSONObject data) {
    }
}
