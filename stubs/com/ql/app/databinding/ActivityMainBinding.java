// Stand-in for the class that the data binding compiler, which isn't served, makes from activity_main.xml.
package com.ql.app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ql.app.R;

public class ActivityMainBinding extends ViewDataBinding {
    public final ViewPager pager;
    public final BottomNavigationView nav;

    public ActivityMainBinding(View root) {
        super(root);
        pager = root.findViewById(R.id.pager);
        nav = root.findViewById(R.id.nav);
    }
}
