/*
 * Base screen for activities: onCreate inflates the layout through data binding, builds the model
 * whose class is the first type argument of the concrete subclass, subscribes onChange to that
 * model's data, sizes an optional status-bar spacer and then calls onViewInit. Subclasses supply
 * getLayoutId and onViewInit, may override onChange to react to each posted result, and may call
 * setStatusBar to draw under a transparent status bar. Permission results go both to the framework
 * and to EasyPermissionHelper.
 */
package com.ql.app.framework.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.ql.app.App;
import com.ql.app.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zyq.easypermission.EasyPermissionHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * 基本的Activity
 */

public abstract class BaseActivity<M extends BaseModel, B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set in onCreate to the simple name of the concrete subclass, for logging.
     */
    protected String TAG;
    /**
     * Activity的操作类
     */
    protected M model;
    /**
     * 数据绑定对象
     */
    protected B binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        // Installs the layout and keeps its binding; the status view lookup and onViewInit both
        // need the views to exist.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Reads the first type argument declared by the direct subclass: for example, class
        // LoginActivity extends BaseActivity<LoginModel, ActivityLoginBinding> yields LoginModel.
        // The cast needs the concrete class to extend BaseActivity directly with concrete type
        // arguments.
        Type type = Objects.requireNonNull(((ParameterizedType) getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        // The provider is scoped to this activity, so the same model survives configuration
        // changes; the factory also creates plain ViewModel subclasses through their no-argument
        // constructor.
        model = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get((Class<M>) type);
        // With the activity as owner, values arrive only while it is started, and the observer is
        // removed on destroy.
        model.data.observe(this, this::onChange);
        // 设置状态栏
        View view = findViewById(R.id.status);
        // Layouts without a view with the id status skip this step.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The spacer takes the status bar height, measured against the activity held in
            // App.activity, so content below it starts under the bar.
            layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(App.activity.get());
            view.setLayoutParams(layoutParams);
        }
        // Runs last, once binding, model and observer are ready.
        onViewInit();
    }


    /**
     * 获取当前界面的布局
     *
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 界面初始化
     */
    protected abstract void onViewInit();

    /**
     * 设置状态栏
     * <p>
     * true:浅色模式，false:深色模式
     */
    protected void setStatusBar(boolean... isLight) {
        // Lets content lay out behind the status bar, with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Icon mode changes only when exactly one flag is passed; setStatusBar() with no argument
        // only makes the bar transparent.
        if (isLight != null && isLight.length == 1) {
            if (isLight[0]) {
                QMUIStatusBarHelper.setStatusBarLightMode(this);
            } else {
                QMUIStatusBarHelper.setStatusBarDarkMode(this);
            }
        }

    }

    /**
     * 数据变更的回调
     *
     * @param data 数据内容
     */
    protected void onChange(JSONObject data) {
    }

    /**
     * Forwarding lets EasyPermissionHelper deliver its own callbacks for the requests it made.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
