// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: only the
// members that this app and its generated bindings call.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the generated data bindings. A changed variable marks the binding dirty; the views are
 * updated by executePendingBindings (the real runtime would also do it on the next frame).
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    private boolean mPendingRebind;

    /**
     * Ignores bindingComponent and localFieldCount, which the library keeps for binding adapters
     * and observed fields.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount) {
        mRoot = root;
    }

    /**
     * Writes the bound variables into the views.
     */
    protected abstract void executeBindings();

    protected void requestRebind() {
        mPendingRebind = true;
    }

    public void executePendingBindings() {
        if (mPendingRebind) {
            mPendingRebind = false;
            executeBindings();
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }
}
