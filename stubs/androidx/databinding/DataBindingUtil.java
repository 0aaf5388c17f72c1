// Stand-in for the data-binding runtime (androidx.databinding), which is not served here.
// bind(root) reads the "layout/<name>_0" tag on the root of an inflated binding layout, asks the
// app's mapper (androidx.databinding.DataBinderMapperImpl) for the layout id and lets it build
// the binding.
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Throws IllegalArgumentException when the root carries no tag the mapper knows, i.e. it was
     * not inflated from a binding layout. Returns null when no mapper has a binding for it.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(@NonNull View root) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
