// Stand-in for the class that the data binding compiler, which isn't served, makes from fragment_my.xml.
package com.ql.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.ql.app.R;

public class FragmentMyBinding extends ViewDataBinding {
    public final TextView Phone;
    public final TextView Share;
    public final TextView Pertanyaan;
    public final TextView About;
    public final TextView DropOut;

    public FragmentMyBinding(View root) {
        super(root);
        Phone = root.findViewById(R.id.Phone);
        Share = root.findViewById(R.id.Share);
        Pertanyaan = root.findViewById(R.id.Pertanyaan);
        About = root.findViewById(R.id.About);
        DropOut = root.findViewById(R.id.DropOut);
    }
}
