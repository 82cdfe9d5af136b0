/*
 * Loads the stored login protocol URL into a web view using the shared H5 layout; it loads "" when
 * no URL has been stored.
 */
package com.ql.app;

import com.ql.app.databinding.ActivityH5Binding;
import com.ql.app.framework.base.BaseActivity;
import com.ql.app.framework.base.BaseModel;
import com.ql.app.framework.utils.SpsUtil;

public class ProtocolActivity extends BaseActivity<BaseModel, ActivityH5Binding> {
    @Override
    protected void onViewInit() {
        setStatusBar(true);
        binding.webVIew.loadUrl(SpsUtil.getString("loan_login_protocol_url", ""));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }
}
