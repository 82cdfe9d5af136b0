// Stand-in for androidx.databinding's ViewDataBinding, whose runtime isn't served: holds a layout's root.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
