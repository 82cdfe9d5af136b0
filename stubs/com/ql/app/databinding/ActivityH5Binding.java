// Stand-in for the class that the data binding compiler, which isn't served, makes from activity_h5.xml.
package com.ql.app.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.ViewDataBinding;
import com.ql.app.R;

public class ActivityH5Binding extends ViewDataBinding {
    public final WebView webVIew;

    public ActivityH5Binding(View root) {
        super(root);
        webVIew = root.findViewById(R.id.webVIew);
    }
}
