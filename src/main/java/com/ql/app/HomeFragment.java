/*
 * lazyLoad sends the home request through LauncherModel and the JSON reply comes back in onChange,
 * which on code 100000 binds the product list and calls complete(), while other codes leave the
 * list as it was.
 */
package com.ql.app;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.ql.app.Bean.HomeBean;
import com.ql.app.databinding.FragmentHomeBinding;
import com.ql.app.databinding.ItemHomeBinding;
import com.ql.app.framework.base.BaseFragment;
import com.ql.app.framework.base.RecyclerViewAdapter;

/**
 * The home tab lists the products of the home reply; a tap on one opens its link in H5Activity.
 */
public class HomeFragment extends BaseFragment<LauncherModel, FragmentHomeBinding> {

    @Override
    protected void lazyLoad() {
        model.Home();
    }

    @Override
    protected void onChange(JSONObject jsonObject) {
        super.onChange(jsonObject);
        // Code 100000 means success; any other code shows the reply's message.
        if (jsonObject.getIntValue("code") == 100000) {
            HomeBean bean = jsonObject.getObject("data", HomeBean.class);
            // Each success reply sets a new adapter, so the list shows only the latest reply's
            // products.
            binding.list.setAdapter(new RecyclerViewAdapter<ItemHomeBinding, HomeBean.FilterProductsNewBean.ContentBeanX>(R.layout.item_home, bean.getFilterProductsNew().getContent()) {
                @Override
                public void onBind(ItemHomeBinding binding, HomeBean.FilterProductsNewBean.ContentBeanX product, int position) {
                    binding.title.setText(product.getTitle());
                    // String.valueOf turns the amount into text; an int passed straight to setText
                    // would be looked up as a string resource id.
                    binding.maxBorrowAmt.setText(String.valueOf(product.getMaxBorrowAmt()));
                    binding.dayRate.setText(product.getDayRate());
                    // The lambda captures this row's product, so each row opens its own directUrl
                    // under the "Url" extra that H5Activity loads.
                    binding.getRoot().setOnClickListener(v -> startActivity(new Intent(getActivity(), H5Activity.class).putExtra("Url", product.getDirectUrl())));
                }
            });
            complete();
        } else {
            Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
