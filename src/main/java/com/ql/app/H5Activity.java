package com.ql.app;

import com.ql.app.databinding.ActivityH5Binding;
import com.ql.app.framework.base.BaseActivity;
import com.ql.app.framework.base.BaseModel;

/**
 * Shows the page of the intent's "Url" extra in the H5 layout's WebView.
 */
public class H5Activity extends BaseActivity<BaseModel, ActivityH5Binding> {
    @Override
    protected void onViewInit() {
        setStatusBar(true);
        binding.webVIew.loadUrl(getIntent().getStringExtra("Url"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }
}
