/*
 * Shows a Baidu map with a search box and a paged list of place results, and reports places the
 * user picks to the hosting UI4SelectPoiActivity. Each edit of the box restarts a PoiSearcher
 * query at page 0, and scrolling the list asks for the next page. PoiSearcher answers through
 * setSearchResult and then onShowData, which route the stored list by its tag. When the map stops
 * moving, a reverse geocode of the new centre is tagged "change" and goes to the activity, unless
 * poiClicked is set. poiClicked is set by tapping a map POI or by setPoiClicked, and any map touch
 * clears it.
 */
package com.selvorio.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.xierbazi.daohang.R;
import com.selvorio.MyApplication;
import com.selvorio.act.UI4SelectPoiActivity;
import com.selvorio.adapter.PoiSearchResultAdapter;
import com.selvorio.base.BaseFragment;
import com.selvorio.data.MapSettings;
import com.selvorio.data.PoiSearcher;
import com.selvorio.databinding.FragmentPoiSelecteBinding;
import com.selvorio.callback.PoiSearchCallback;
import com.selvorio.util.AppUtils;
import com.selvorio.util.ViewUtils;
import com.selvorio.model.PoiBean;
import com.selvorio.view.LoadMoreListView;

import java.util.List;
import java.util.Objects;

public class MapSelectPoiFragment extends BaseFragment<FragmentPoiSelecteBinding>
        implements View.OnClickListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback
        , PoiSearchCallback, BaiduMap.OnMapStatusChangeListener
        , TextView.OnEditorActionListener
        , TextWatcher, LoadMoreListView.LoadMoreListener, AdapterView.OnItemClickListener, PoiSearchResultAdapter.OnPoiSelectListener {
    /**
     * Taken from the map view in initMap, so it stays null until initView has run; onDestroyView
     * checks it for that reason.
     */
    private BaiduMap baiduMap;
    /**
     * Created in initMap. afterTextChanged searches only once it exists.
     */
    private PoiSearcher searchHelper;
    /**
     * Holds the last list given to setSearchResult. onShowData reads it, so that callback must
     * come first.
     */
    private List<PoiBean> searchResults;
    private PoiSearchResultAdapter poiAdapter;
    /**
     * While true, onMapStatusChangeFinish skips the reverse geocode, so a camera move made for a
     * chosen POI does not replace the selection with a geocode of the new centre.
     */
    private boolean poiClicked = false;
    /**
     * Zero-based page of the current query. afterTextChanged resets it to 0 and onLoadMore
     * increments it. showPoiResults replaces the list on page 0 and appends on later pages.
     */
    private int pageIndex = 0;

    /**
     * Searches the trimmed text within the city of MyApplication.myLocation. Results arrive through
     * setSearchResult and then onShowData("search").
     */
    private void searchPoi() {
        searchHelper.searchPoi(binding.editSearch.getText().toString().trim(), MyApplication.myLocation.getCity(), pageIndex, this);
    }


    private void enableLocationLayer() {
        AppUtils.enableLocation(baiduMap);
    }

    /**
     * Renders one page of results, decides whether more pages can load, and switches between list
     * mode and map mode based on the adapter's total count, not on this page alone.
     */
    private void showPoiResults(List<PoiBean> poiResults) {
        // If the box was emptied before the reply came back, the list is cleared in place so stale
        // results are not shown.
        if (binding.editSearch.getText().toString().isEmpty()) {
            poiResults.clear();
        }
        // Only a full page offers load-more. For example, 20 results enable it, while 7 mean the
        // query is exhausted.
        if (poiResults.size() >= 20) {
            binding.listResult.setCanLoad(true);
        } else {
            binding.listResult.setCanLoad(false);
        }

        // The first reply creates the adapter with that list whatever pageIndex is. Later replies
        // reuse the adapter.
        if (poiAdapter == null) {
            poiAdapter = new PoiSearchResultAdapter(getActivity(), poiResults, true, null);
            poiAdapter.setOnSelectPoiListener(this);
            binding.listResult.setAdapter(poiAdapter);
        } else {
            if (pageIndex == 0) {
                poiAdapter.setData(poiResults, true);
                poiAdapter.notifyDataSetChanged();
                binding.listResult.setSelection(0);

            } else if (pageIndex > 0) {
                poiAdapter.addData(poiResults);
                poiAdapter.notifyDataSetChanged();
            }

        }

        // The host must be a UI4SelectPoiActivity, and requireNonNull throws if the fragment is
        // detached. showView gets the inverse of the list state.
        if (poiAdapter.getCount() > 0) {
            updateViewVisibility(true);
            ((UI4SelectPoiActivity) Objects.requireNonNull(getActivity())).showView(false);
        } else {
            updateViewVisibility(false);
            ((UI4SelectPoiActivity) Objects.requireNonNull(getActivity())).showView(true);
        }
    }

    /**
     * Runs from onMapLoaded and again on every onResume. It sets the normal map type and builds
     * layout parameters that place a zoom control 10dp from the right edge when MapSettings
     * enables controls, and otherwise from the left.
     */
    private void setupMap() {
        //初始化地图
        AppUtils.initMapView(baiduMap, binding.map);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //地图缩放控件的布局参数
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (MapSettings.isControlEnabled()) {
            //将放大缩小控件放到右侧
            lp.rightMargin = ViewUtils.dp2px(getActivity(), 10);
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        } else {
            //将放大缩小控件放到左侧
            lp.leftMargin = ViewUtils.dp2px(getActivity(), 10);
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
    }

    /**
     * Must run before any use of baiduMap or searchHelper. It makes this fragment the map's load,
     * status, click and POI listener. The touch listener clears poiClicked, so a drag by the user
     * leads to a reverse geocode again.
     */
    private void initMap() {
        baiduMap = binding.map.getMap();
        searchHelper = new PoiSearcher(getActivity());
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setIndoorEnable(true);
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                poiClicked = false;
            }
        });
        //隐藏缩放控件
        binding.map.showZoomControls(false);

    }

    public static MapSelectPoiFragment newInstance() {
        return new MapSelectPoiFragment();
    }

    /**
     * 回到当前定位点
     */
    public void locateCurrent() {
        // Does nothing when MyApplication.myLocation is null. poiClicked is left as is, so a reverse
        // geocode follows the move only if it is false.
        moveToPoi(MyApplication.myLocation);
        refreshMap();
    }

    /**
     * Returns this for chaining. Set it to true before moveToPoi to stop the geocode that would
     * otherwise follow the camera move.
     */
    public MapSelectPoiFragment setPoiClicked(boolean poiClicked) {
        this.poiClicked = poiClicked;
        return this;
    }

    /**
     * True means results mode: the locate button and tvSearch are hidden, and the history area and
     * search header are shown. False restores the map mode.
     */
    public void updateViewVisibility(boolean isShow) {
        if (isShow) {
            binding.btnLocation.setVisibility(View.GONE);
        } else {
            binding.btnLocation.setVisibility(View.VISIBLE);
        }
        binding.llHistory.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.tvSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
        binding.searchTopContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the box returns to map mode without a query. Every other edit searches again
        // from page 0, so each keystroke sends a request.
        if (editable.toString().length() == 0) {
            updateViewVisibility(false);
        } else {
            if (searchHelper != null) {
                pageIndex = 0;
                searchPoi();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_poi_selecte;
    }


    /**
     * initMap comes first so that the map and searcher exist before any listener registered below
     * can fire.
     */
    @Override
    protected void initView() {
        initMap();
        binding.ivBack.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.btnZoomIn.setOnClickListener(this);
        binding.btnZoomOut.setOnClickListener(this);

        binding.imageCompass.setOnClickListener(this);
        binding.editSearch.setOnEditorActionListener(this);

        binding.editSearch.addTextChangedListener(this);

        binding.listResult.setOnLoadMoreListener(this);
        binding.listResult.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_zoom_in:
                // Zooming only animates while the current level is strictly inside the map's min
                // and max, so taps at the limit do nothing.
                if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                }
                break;
            case R.id.btn_zoom_out:
                if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                }
                break;
            case R.id.image_compass:
                // Sets overlook back to 0 to flatten the map, which makes onMapStatusChange hide
                // this compass again.
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.overlook(0);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            case R.id.btn_location:
                locateCurrent();
                break;
            case R.id.ivBack:
                requireActivity().finish();

                break;

        }
    }


    @Override
    public void onMapLoaded() {
        // setupMap needs the loaded map, and enableLocationLayer then turns on the
        // current-location layer through AppUtils.
        setupMap();
        enableLocationLayer();
        refreshMap();
    }

    public void refreshMap() {
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
        // Wraps the tapped POI in a PoiBean so moveToPoi can take it. poiClicked is set before the
        // move so the move does not trigger a geocode.
        PoiBean itemData = new PoiBean();
        itemData.setName(mapPoi.getName());
        itemData.setUid(mapPoi.getUid());
        itemData.setLatitude(mapPoi.getPosition().latitude);
        itemData.setLongitude(mapPoi.getPosition().longitude);
        poiClicked = true;
        moveToPoi(itemData);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // The compass shows only while the map is tilted, and is rotated by 360 minus the
        // overlook. For example, an overlook of 30 gives a rotation of 330.
        if (0.f == mapStatus.overlook) {
            binding.imageCompass.setVisibility(View.GONE);
        } else {
            binding.imageCompass.setVisibility(View.VISIBLE);
            binding.imageCompass.setRotation(360 - mapStatus.overlook);
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (!poiClicked) {
            String searchTag = "change";
            // Geocodes the centre where the camera came to rest, tagged "change". The result comes
            // back through setSearchResult and onShowData("change").
            searchHelper.reverseGeocodeWithTag(mapStatus.target.latitude, mapStatus.target.longitude, 1, true, searchTag, this);
        }

    }


    @Override
    public void onDestroyView() {
        // Location is turned off and the map view destroyed before super, while binding still
        // refers to the views.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (binding.map != null) {
            binding.map.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        binding.map.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.map.onResume();
        setupMap();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding.map != null) {
            binding.map.onSaveInstanceState(outState);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super creates the binding, so binding.map is only usable after this call. Saved state is
        // passed on to the map to match onSaveInstanceState.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.map.onCreate(getActivity(), savedInstanceState);
        return view;
    }


    @Override
    public void setSuggestCityList(List<CityInfo> cityInfoList) {

    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
    }

    @Override
    public void onShowData(String type) {
        // The type is the search tag. "search" fills the list; "change" hands the whole result
        // to the activity with index 0.
        if ("search".equals(type)) {
            showPoiResults(searchResults);
        } else if ("change".equals(type)) {
            ((UI4SelectPoiActivity) getActivity()).setPoiList(0, searchResults);
        }
    }

    @Override
    public void setSearchResult(List<PoiBean> poiBeanList) {
        searchResults = poiBeanList;

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Done or Enter only hides the keyboard and consumes the event. The search has already run
        // on each text change.
        if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            ViewUtils.hideSoftInput(binding.editSearch, getActivity());
            return true;
        }
        return false;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Pans the centre to the bean's coordinates with an animation. A null bean is ignored.
     */
    public void moveToPoi(PoiBean poiBean) {
        if (poiBean != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(poiBean.getLatitude(), poiBean.getLongitude())));
        }
    }

    @Override
    public void onLoadMore() {
        // The next page's reply is appended by showPoiResults because pageIndex is now above 0.
        pageIndex++;
        searchPoi();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (R.id.list_result == adapterView.getId()) {
            // The position is checked against the adapter's count before indexing into its data.
            // The keyboard is hidden for any click on the list. The activity gets both the
            // position and the whole list.
            if (position < poiAdapter.getCount()) {
                PoiBean itemData = poiAdapter.getData().get(position);
                moveToPoi(itemData);
                ((UI4SelectPoiActivity) getActivity()).setPoiList(position, poiAdapter.getData());

            }
            ViewUtils.hideSoftInput(binding.editSearch, getActivity());
        }
    }

}
