// Stand-in for the class that the data binding compiler, which isn't served, makes from item_home.xml.
package com.ql.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.ql.app.R;

public class ItemHomeBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView maxBorrowAmt;
    public final TextView dayRate;

    public ItemHomeBinding(View root) {
        super(root);
        title = root.findViewById(R.id.title);
        maxBorrowAmt = root.findViewById(R.id.maxBorrowAmt);
        dayRate = root.findViewById(R.id.dayRate);
    }
}
