/*
 * Login screen that checks a mobile number and an agreement toggle, then calls
 * LauncherModel.Login. On a response with code 100000 it stores uid, mobile, realName and a login
 * flag through SpsUtil and opens MainActivity. Any other code shows the response message.
 */
package com.ql.app;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.ql.app.databinding.ActivityLoginBinding;
import com.ql.app.framework.base.BaseActivity;
import com.ql.app.framework.utils.SpsUtil;

public class LoginActivity extends BaseActivity<LauncherModel, ActivityLoginBinding> {
    @Override
    protected void onViewInit() {
        setStatusBar(true);
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The checks run in order and the first failure shows a toast and stops; only input that
        // passes all three reaches model.Login.
        binding.login.setOnClickListener(v -> {
            if (binding.mobile.getText().toString().isEmpty()) {
                Toast.makeText(this, "Silakan masukkan angka 7-12digit", Toast.LENGTH_SHORT).show();
                return;
            }
            // Counts characters: "12345" (length 5) is rejected, while "1234567" (length 7)
            // passes.
            if (binding.mobile.getText().toString().length() < 7) {
                Toast.makeText(this, "Silakan masukkan angka 7-12digit", Toast.LENGTH_SHORT).show();
                return;
            }
            // The button's selected state holds the agreement; the toggle below flips it.
            if (!binding.agree.isSelected()) {
                Toast.makeText(this, "Tidak ada perjanjian seleksi", Toast.LENGTH_SHORT).show();
                return;
            }
            model.Login(binding.mobile.getText().toString());
        });
        // Flips the selected state on each tap; that state is the only record of agreement.
        binding.agree.setOnClickListener(v -> {
            if (binding.agree.isSelected()) {
                binding.agree.setSelected(false);
            } else {
                binding.agree.setSelected(true);
            }
        });
        binding.protocol.setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, ProtocolActivity.class)));
        // Pre-selects the agreement every time the view is set up, so a new screen starts out
        // agreed.
        if (!binding.agree.isSelected()) {
            binding.agree.setSelected(true);
        }
    }

    @Override
    protected void onChange(JSONObject jsonObject) {
        super.onChange(jsonObject);
        Log.e(TAG, "onChange: " + jsonObject);
        // Reads data without a null check. The stored mobile is later shown by MyFragment, and the
        // stored uid is sent by LauncherModel.Home.
        if (jsonObject.getIntValue("code") == 100000) {
            JSONObject data = jsonObject.getJSONObject("data");
            SpsUtil.put("uid", data.getString("uid"));
            SpsUtil.put("mobile", data.getString("mobile"));
            SpsUtil.put("realName", data.getString("realName"));
            SpsUtil.put("login", true);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen from the back stack, so Back from MainActivity
            // does not return to it.
            finish();
        } else {
            Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
