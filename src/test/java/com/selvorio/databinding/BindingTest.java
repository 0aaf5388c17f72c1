/*
 * Checks that data binding resolves each binding layout to its own generated implementation. For
 * every R.layout field, the first test derives a BindingImpl class name, inflates the layout,
 * binds the root through DataBindingUtil and requires each public view field to be non-null. The
 * second test covers the error paths: untagged roots, unknown tags, a tag that does not match the
 * layout id, and a layout the app mapper has no binding for.
 */
package com.selvorio.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xierbazi.daohang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The data-binding layouts and the mapper that chooses their bindings. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The inflater is themed with AppTheme so that layouts which use theme attributes can be
     * inflated.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void eachMapperLayoutBindsItsOwnImplWithEveryFieldSet() throws Exception {
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder("com.selvorio.databinding.");
            // Turns the layout name into a class name, e.g. activity_main gives ActivityMain and
            // so com.selvorio.databinding.ActivityMainBindingImpl.
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> impl;
            try {
                impl = Class.forName(name + "BindingImpl");
            } catch (ClassNotFoundException e) {
                // A layout with no such class is not a binding layout and is skipped without
                // counting.
                continue;
            }
            View root = inflater.inflate(layout.getInt(null), null);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertSame(layout.getName(), impl, binding.getClass());
            assertSame(root, binding.getRoot());
            // The public fields declared on the Impl's superclass hold the bound views; a null
            // field means a view was not found in the inflated layout.
            for (Field field : impl.getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // Exactly 43 layouts must bind, so adding or removing a binding layout changes this count.
        assertEquals(43, bound);
    }

    @Test
    public void untaggedOrUnknownRootsThrowAndUnknownLayoutsGiveNoBinding() {
        View plain = inflater.inflate(R.layout.item_product, null);
        // The inflated root carries no String tag, so bind rejects it.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(plain));
        plain.setTag("layout/item_product_0");
        // Even with a tag of the usual form, the mapper knows no layout id for item_product, so
        // bind still throws.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(plain));

        DataBinderMapper mapper = new com.selvorio.DataBinderMapperImpl();
        // The app mapper returns null for a layout it has no binding for, rather than throwing.
        assertNull(mapper.getDataBinder(null, plain, R.layout.item_product));
        plain.setTag("layout/activity_main_0");
        // The root's tag names activity_main but the requested id is activity_about; the mismatch
        // must raise IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, plain, R.layout.activity_about));
        plain.setTag(null);
        // With no tag at all, the mapper must fail with a RuntimeException.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, plain, R.layout.activity_about));
    }
}
