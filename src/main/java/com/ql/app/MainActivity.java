/*
 * Hosts HomeFragment and MyFragment in a ViewPager and keeps the bottom navigation in step with it
 * both ways: swiping to a page selects the matching nav item, and tapping a nav item moves the
 * pager.
 */
package com.ql.app;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ql.app.databinding.ActivityMainBinding;
import com.ql.app.framework.base.BaseActivity;
import com.ql.app.framework.base.BaseModel;
import com.ql.app.framework.base.FragmentPagerAdapter;

public class MainActivity extends BaseActivity<BaseModel, ActivityMainBinding> implements ViewPager.OnPageChangeListener, BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    protected void onViewInit() {
        setStatusBar(false);
        binding.pager.addOnPageChangeListener(this);
        // Passing null clears the tint, so icons draw in their own colours.
        binding.nav.setItemIconTintList(null);
        binding.nav.setOnNavigationItemSelectedListener(this);
        // With only two pages, a limit of 4 keeps both fragments alive when the other is shown.
        binding.pager.setOffscreenPageLimit(4);
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), new HomeFragment(), new MyFragment()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 map to items. Selecting an item calls onNavigationItemSelected,
        // which sets the pager to the page it is already on, so no loop follows.
        switch (position) {
            case 0:
                binding.nav.setSelectedItemId(R.id.home);
                break;
            case 1:
                binding.nav.setSelectedItemId(R.id.mine);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Item ids not listed leave the pager where it is.
        switch (item.getItemId()) {
            case R.id.home:
                binding.pager.setCurrentItem(0);
                break;
            case R.id.mine:
                binding.pager.setCurrentItem(1);
                break;
        }
        // Returning true lets the navigation view mark the tapped item as selected.
        return true;
    }
}
