// Stand-in for the class that the data binding compiler, which isn't served, makes from activity_login.xml.
package com.ql.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.ql.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Fills fields via findViewById, unlike generated bindings, which map views once and offer static
 * inflate.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    public final QMUITopBarLayout topBar;
    public final EditText mobile;
    public final Button login;
    public final View agree;
    public final TextView protocol;

    public ActivityLoginBinding(View root) {
        super(root);
        topBar = root.findViewById(R.id.topBar);
        mobile = root.findViewById(R.id.mobile);
        login = root.findViewById(R.id.login);
        agree = root.findViewById(R.id.agree);
        protocol = root.findViewById(R.id.protocol);
    }
}
