/*
 * Previews a route over a Baidu map, with the start and end names, their straight-line distance,
 * and the map centred on the end. showRoute reads the places from a bundle and keeps them in
 * fields. The navigation button hands those fields to the hosting BaseActivity, and the favourite
 * button saves the end through NavHistoryManager. updateRoute merges new arguments and redraws
 * only when asked to and while the view is bound.
 */
package com.selvorio.frag;

import android.os.Bundle;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.selvorio.base.BaseActivity;
import com.selvorio.base.BaseFragment;
import com.selvorio.data.NavHistoryManager;
import com.selvorio.databinding.FragmentMapRouteBinding;
import com.selvorio.model.PoiBean;
import com.xierbazi.daohang.R;

/**
 * The route preview: start, end and their distance over the map, with "开始导航" and "收藏".
 * Arguments "start" and "end" (PoiBean) and "type" (NavigationType).
 */
public class MapRouteFragment extends BaseFragment<FragmentMapRouteBinding> {

    /**
     * The ends last drawn by showRoute; the navigation button reads them when clicked, so it
     * always uses the route on screen.
     */
    private PoiBean start;
    private PoiBean end;

    public static MapRouteFragment newInstance() {
        return new MapRouteFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_route;
    }

    @Override
    protected void initView() {
        binding.btnNavigation.setOnClickListener(v -> ((BaseActivity<?>) requireActivity()).startNavigation(start, end));
        binding.btnFavorite.setOnClickListener(v -> {
            // Only the end place is stored as a favourite, not the start.
            new NavHistoryManager(getActivity()).addRouteFavorite(end);
            Toast.makeText(getActivity(), "已收藏", Toast.LENGTH_SHORT).show();
        });
        showRoute(getArguments());
    }

    /**
     * Takes the new arguments; a shown preview is redrawn at once.
     */
    public void updateRoute(boolean refresh, Bundle bundle) {
        getArguments().putAll(bundle);
        // With refresh false, or before the view exists, the arguments are only stored; initView
        // or a later refresh draws them.
        if (binding != null && refresh) {
            showRoute(getArguments());
        }
    }

    private void showRoute(Bundle bundle) {
        start = bundle.getParcelable("start");
        end = bundle.getParcelable("end");
        binding.tvStart.setText(start.getName());
        binding.tvEnd.setText(end.getName());
        // The distance is cut to whole metres by the int cast, not rounded.
        int distance = (int) DistanceUtil.getDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        // Under 1000 m the distance shows in metres, e.g. 850 gives "全程850米"; from 1000 m it shows
        // in kilometres to one decimal, e.g. 12345 gives 12.345, shown as "全程12.3公里".
        binding.tvDistance.setText(distance < 1000 ? "全程" + distance + "米"
                : String.format("全程%.1f公里", distance / 1000.0));
        // Only the map centre moves, to the end place; the zoom stays as it was.
        binding.map.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(end.getLatitude(), end.getLongitude())));
    }
}
