/*
 * Shows the transit route between the "start" and "end" places of the fragment's arguments as one
 * "start → end" line. initView draws it once the view exists, and updateRoute merges new arguments
 * and redraws only while the view is bound.
 */
package com.selvorio.frag;

import android.os.Bundle;

import com.selvorio.base.BaseFragment;
import com.selvorio.databinding.FragmentBusBinding;
import com.selvorio.model.PoiBean;
import com.xierbazi.daohang.R;

/**
 * The transit route between "start" and "end" (arguments as for MapRouteFragment).
 */
public class MapBusFragment extends BaseFragment<FragmentBusBinding> {

    public static MapBusFragment newInstance() {
        return new MapBusFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bus;
    }

    @Override
    protected void initView() {
        showRoute();
    }

    public void updateRoute(Bundle bundle) {
        // New values are merged into the existing arguments, so arguments must already be set
        // before this call.
        getArguments().putAll(bundle);
        // Before the view is bound, the merged arguments are drawn later by initView.
        if (binding != null) {
            showRoute();
        }
    }

    private void showRoute() {
        PoiBean start = getArguments().getParcelable("start");
        PoiBean end = getArguments().getParcelable("end");
        // Both places must be present in the arguments, because their names are read without a
        // null check.
        binding.tvRoute.setText(start.getName() + " → " + end.getName());
    }
}
