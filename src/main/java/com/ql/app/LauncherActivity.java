package com.ql.app;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ql.app.databinding.ActivityLauncherBinding;
import com.ql.app.framework.base.BaseActivity;
import com.ql.app.framework.utils.SpsUtil;

/**
 * Start-up: sends the start-up request, stores the links of its reply, then opens MainActivity
 * when the user is logged in, else LoginActivity.
 */
public class LauncherActivity extends BaseActivity<LauncherModel, ActivityLauncherBinding> {
    @Override
    protected void onViewInit() {
        model.init();
    }

    @Override
    protected void onChange(JSONObject jsonObject) {
        super.onChange(jsonObject);
        if (jsonObject.getIntValue("code") == 100000) {
            JSONObject data = jsonObject.getJSONObject("data");
            // MyFragment and ProtocolActivity read these back.
            for (String key : new String[]{"loan_login_protocol_url", "loan_share_url", "loan_feedback_url", "loan_about_us_url"}) {
                SpsUtil.put(key, data.getString(key));
            }
            startActivity(new Intent(this, SpsUtil.getBoolean("login", false) ? MainActivity.class : LoginActivity.class));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }
}
