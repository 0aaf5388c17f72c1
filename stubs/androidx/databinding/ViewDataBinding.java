// Stand-in for the data-binding runtime (androidx.databinding), which is not served here.
// Base of the hand-written binding classes in com.selvorio.databinding: it keeps the root view
// of a bound layout. The layouts bind no variables, so nothing is observed and nothing has to be
// released on unbind.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDataBinding {
    @Nullable
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    /**
     * The generated style: the component is passed as an Object, the root is the layout's
     * top view, and localFieldCount counts observed fields (always 0 for these layouts).
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    /**
     * Stops the binding from reacting to observed data. These bindings observe nothing, so there
     * is nothing to detach.
     */
    public void unbind() {
    }
}
