/*
 * Routes every data-binding lookup through a list of mappers: the app's own mapper first, then its
 * dependencies, added depth-first. Each lookup asks the mappers in list order and returns the
 * first answer that is not null (or not 0 for layout ids), else null or 0. The list is filled only
 * in the constructor, so the lookups only read it.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper DataBindingUtil uses: it holds the app's mapper (com.selvorio.DataBinderMapperImpl)
 * and the mappers that one depends on, and asks each in turn.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Kept in the order of addition, so if two mappers could answer the same lookup, the one added
     * first wins.
     */
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.selvorio.DataBinderMapperImpl());
    }

    /** Adds a mapper and, once each, the mappers it depends on. */
    private void addMapper(DataBinderMapper mapper) {
        // Duplicates are judged by class, not by instance. A mapper reached through two dependents
        // is added once, and a cycle of dependencies stops here instead of recursing forever.
        for (DataBinderMapper known : mMappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            // 0 is the value for an unknown tag, so it is also what every mapper returning nothing
            // falls through to.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(localId);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
