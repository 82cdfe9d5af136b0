// Stand-in for the class that the data binding compiler, which isn't served, makes from activity_launcher.xml.
package com.ql.app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public class ActivityLauncherBinding extends ViewDataBinding {
    public ActivityLauncherBinding(View root) {
        super(root);
    }
}
