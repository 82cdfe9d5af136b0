/*
 * Profile page that shows the stored mobile number and opens H5Activity with stored URLs for three
 * links. Its fourth action clears the login flag and returns to LoginActivity.
 */
package com.ql.app;

import android.content.Intent;

import com.ql.app.databinding.FragmentMyBinding;
import com.ql.app.framework.base.BaseFragment;
import com.ql.app.framework.base.BaseModel;
import com.ql.app.framework.utils.SpsUtil;

public class MyFragment extends BaseFragment<BaseModel, FragmentMyBinding> {

    @Override
    protected void lazyLoad() {
        // Shows "" if no login has stored a mobile number.
        binding.Phone.setText(SpsUtil.getString("mobile",""));
        // The URL is read inside the click lambda, so it reflects the value stored at tap time; if
        // no value is stored, H5Activity receives "".
        binding.Share.setOnClickListener(view -> getActivity().startActivity(new Intent(getActivity(),H5Activity.class).putExtra("Url",SpsUtil.getString("loan_share_url",""))));
        binding.Pertanyaan.setOnClickListener(view -> getActivity().startActivity(new Intent(getActivity(),H5Activity.class).putExtra("Url",SpsUtil.getString("loan_feedback_url",""))));
        binding.About.setOnClickListener(view -> getActivity().startActivity(new Intent(getActivity(),H5Activity.class).putExtra("Url",SpsUtil.getString("loan_about_us_url",""))));
        // Starts LoginActivity and finishes the host activity before setting login to false; the
        // stored uid and mobile are left in place.
        binding.DropOut.setOnClickListener(view -> {
            getActivity().startActivity(new Intent(getActivity(),LoginActivity.class));
            getActivity().finish();
            SpsUtil.put("login",false);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

}
