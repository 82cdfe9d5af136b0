// Stand-in for the class that the data binding compiler, which isn't served, makes from fragment_home.xml.
package com.ql.app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ql.app.R;

public class FragmentHomeBinding extends ViewDataBinding {
    public final RecyclerView list;

    public FragmentHomeBinding(View root) {
        super(root);
        list = root.findViewById(R.id.list);
    }
}
