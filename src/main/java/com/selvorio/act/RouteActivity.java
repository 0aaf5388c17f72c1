/*
 * Lets the user choose a start and an end point, then asks the base class to plan a route between
 * them for the chosen travel mode. Each point can come from a keyword search in one of two fields,
 * a search result, a favorite or a past route. Focus on the two fields sets isStartSearch, which
 * decides both which field search() reads and which point a picked result fills. Searches run page
 * by page through PoiSearcher, and the callback fills or extends the result list, swapping it with
 * the history panel. Several paths record a route history entry through NavStore once both points
 * are set; initView must run first because it creates searchAPI and favoriteManager and wires
 * every listener.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.CityInfo;
import com.xierbazi.daohang.R;
import com.selvorio.MyApplication;
import com.selvorio.adapter.PoiSearchResultAdapter;
import com.selvorio.adapter.RouteHistoryAdapter;
import com.selvorio.base.BaseActivity;
import com.selvorio.dialog.ConfirmDialog;
import com.selvorio.data.MapSettings;
import com.selvorio.data.NavHistoryManager;
import com.selvorio.data.NavStore;
import com.selvorio.data.PoiSearcher;
import com.selvorio.databinding.ActivityRouteBinding;
import com.selvorio.callback.PoiSearchCallback;
import com.selvorio.util.PrefsStore;
import com.selvorio.util.ViewUtils;
import com.selvorio.model.NavigationType;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;
import com.selvorio.model.SearchType;
import com.selvorio.view.LoadMoreListView;
import com.selvorio.view.XEditText;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class RouteActivity extends BaseActivity<ActivityRouteBinding>
        implements View.OnClickListener, RouteHistoryAdapter.OnRouteHistoryListener, LoadMoreListView.LoadMoreListener, PoiSearchResultAdapter.OnPoiSelectListener, AdapterView.OnItemClickListener {
    /**
     * Travel mode passed to every routeLine call. initView replaces this default with the intent
     * extra; updateView shows the drive indicator for any value other than BUS or WALK, including
     * null, but stores the value unchanged.
     */
    private NavigationType mNavigationType = NavigationType.DRIVE;
    /**
     * Start point. It stays null until chosen and may hold the shared MyApplication.myLocation
     * object rather than a copy of a search result.
     */
    private PoiBean startPoi;
    private PoiBean endPoi;
    /**
     * Built lazily by initFavoriteData; it shares lvHistory with mHistoryAdapter, and whichever
     * adapter was set last is the one on screen.
     */
    private PoiSearchResultAdapter favoriteAdapter;
    /**
     * Zero-based page of the current search. Text edits and editor actions reset it to 0 and
     * onLoadMore increments it; page 0 replaces the results, later pages append to them.
     */
    private int mPage = 0;
    private RouteHistoryAdapter mHistoryAdapter;
    private PoiSearcher searchAPI;
    private PoiSearchResultAdapter mResultAdapter;
    /**
     * True while the start field has focus. search(), onSearchResultSelected and setPoiEnd all
     * branch on it.
     */
    private boolean isStartSearch = false;
    private NavHistoryManager favoriteManager;

    /**
     * Does nothing unless both points are set. Otherwise it stores both names and coordinates with
     * the current time, then reloads the list through initHistoryData, which also switches the
     * shared list to the history tab, even if favorites were showing. On a JSONException the trace
     * is printed and the list is not reloaded.
     */
    private void addRouteHistory() {
        if (startPoi == null || endPoi == null) {
            return;
        }
        RouteHistoryBean routeHistoryBean = new RouteHistoryBean();
        routeHistoryBean.setNameStart(startPoi.getName());
        routeHistoryBean.setLatStart(startPoi.getLatitude());
        routeHistoryBean.setLngStart(startPoi.getLongitude());

        routeHistoryBean.setNameEnd(endPoi.getName());
        routeHistoryBean.setLatEnd(endPoi.getLatitude());
        routeHistoryBean.setLngEnd(endPoi.getLongitude());

        routeHistoryBean.setTime(System.currentTimeMillis());

        try {
            NavStore.addRouteHistory(routeHistoryBean);
            initHistoryData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Takes the row at position from mResultAdapter as the point of the focused field and puts its
     * name in that field, with the cursor at the end.
     */
    private void onSearchResultSelected(AdapterView parent, View view, int position, long id) {
        if (isStartSearch) {
            this.startPoi = this.mResultAdapter.getData().get(position);
            this.viewBinding.etStart.setText(this.startPoi.getName());
            this.viewBinding.etStart.setSelection(this.startPoi.getName().length());
            // an empty end field showing the "my location" hint means the current location
            if (Objects.requireNonNull(this.viewBinding.etEnd.getText()).length() == 0 && this.viewBinding.etEnd.getHint().equals("我的位置")) {
                this.endPoi = MyApplication.myLocation;
            }
        } else {
            // The same rule on the end path: an empty start field showing the "我的位置" hint means
            // the current location.
            if (Objects.requireNonNull(this.viewBinding.etStart.getText()).length() == 0 && this.viewBinding.etStart.getHint().equals("我的位置")) {
                this.startPoi = MyApplication.myLocation;
            }
            this.endPoi = this.mResultAdapter.getData().get(position);
            this.viewBinding.etEnd.setText(this.endPoi.getName());
            this.viewBinding.etEnd.setSelection(this.endPoi.getName().length());
        }
        // Focus moves to the first missing point. Only when both are set does it route, and
        // routeLine also records the history entry.
        if (this.startPoi == null) {
            this.viewBinding.etStart.requestFocus();
        } else if (this.endPoi == null) {
            this.viewBinding.etEnd.requestFocus();
        } else {
            routeLine(this.mNavigationType, this.startPoi, this.endPoi);
        }
    }

    /**
     * Reloads favorites from NavHistoryManager into the adapter, or creates the manager and
     * adapter on first use. It then puts that adapter on lvHistory and highlights the favorite
     * tab. It also registers this activity as the row click listener, so onItemClick routes to the
     * tapped favorite.
     */
    private void initFavoriteData() {
        if (favoriteManager == null) {
            favoriteManager = new NavHistoryManager(this);
        }
        if (favoriteAdapter == null) {
            favoriteAdapter = new PoiSearchResultAdapter(this, favoriteManager.getRouteFavorites(), false, null);
            favoriteAdapter.setOnSelectPoiListener(this);
        } else {
            favoriteAdapter.setData(favoriteManager.getRouteFavorites(), true);
            favoriteAdapter.notifyDataSetChanged();
        }
        this.viewBinding.lvHistory.setAdapter(favoriteAdapter);
        this.viewBinding.lvHistory.setOnItemClickListener(null);
        this.viewBinding.lvHistory.setOnItemClickListener(this);
        this.viewBinding.historyIndicator.setVisibility(android.view.View.INVISIBLE);
        this.viewBinding.favoriteIndicator.setVisibility(android.view.View.VISIBLE);
        this.viewBinding.tvFavorite.setTextColor(Color.parseColor("#0055FE"));
        this.viewBinding.tvHistory.setTextColor(getResources().getColor(R.color.black_light));
        // favoriteAdapter is always non-null here, so only the row count decides. With zero rows
        // the list is hidden and the empty text is shown.
        this.viewBinding.llHistoryList.setVisibility((favoriteAdapter == null || favoriteAdapter.getCount() <= 0) ? android.view.View.GONE : android.view.View.VISIBLE);
        this.viewBinding.tvHistoryEmpty.setVisibility((favoriteAdapter == null || favoriteAdapter.getCount() <= 0) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * Loads the stored history into mHistoryAdapter, creating it on first use, and shows it on
     * lvHistory with the history tab highlighted.
     */
    private void initHistoryData() {
        try {
            List<RouteHistoryBean> historyList = NavStore.getRouteHistory();
            // A list whose first element is null counts as empty. For example, [null, entry] gives
            // the adapter null data and the empty text is shown.
            if (historyList != null && !historyList.isEmpty() && historyList.get(0) != null) {
                if (mHistoryAdapter == null) {
                    this.mHistoryAdapter = new RouteHistoryAdapter(this, historyList);
                    this.mHistoryAdapter.setOnRouteHistoryListener(this);
                } else {
                    this.mHistoryAdapter.setData(historyList, true);
                    this.mHistoryAdapter.notifyDataSetChanged();
                }
            } else if (mHistoryAdapter == null) {
                this.mHistoryAdapter = new RouteHistoryAdapter(this, null);
                this.mHistoryAdapter.setOnRouteHistoryListener(this);
            } else {
                this.mHistoryAdapter.setData(null, true);
                this.mHistoryAdapter.notifyDataSetChanged();
            }
            this.viewBinding.lvHistory.setAdapter(this.mHistoryAdapter);
            // Clears the listener that initFavoriteData set, so onItemClick, which reads
            // favoriteAdapter, is not fired for history rows.
            this.viewBinding.lvHistory.setOnItemClickListener(null);
            this.viewBinding.historyIndicator.setVisibility(android.view.View.VISIBLE);
            this.viewBinding.favoriteIndicator.setVisibility(android.view.View.INVISIBLE);
            this.viewBinding.tvHistory.setTextColor(Color.parseColor("#0055FE"));
            this.viewBinding.tvFavorite.setTextColor(getResources().getColor(R.color.black_light));
            int emptyVisibility = android.view.View.GONE;
            this.viewBinding.llHistoryList.setVisibility((this.mHistoryAdapter == null || this.mHistoryAdapter.getCount() <= 0) ? android.view.View.GONE : android.view.View.VISIBLE);
            if (this.mHistoryAdapter == null || this.mHistoryAdapter.getCount() <= 0) {
                emptyVisibility = android.view.View.VISIBLE;
            }
            this.viewBinding.tvHistoryEmpty.setVisibility(emptyVisibility);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to the history panel and hides both search views. It runs at start-up, on a blank
     * keyword and when back is pressed while results are showing.
     */
    private void initSearchViewState() {
        this.viewBinding.llHistoryPanel.setVisibility(android.view.View.VISIBLE);
        this.viewBinding.tvSearchEmpty.setVisibility(android.view.View.GONE);
        this.viewBinding.lvSearchResult.setVisibility(android.view.View.GONE);
    }

    private void onStartFocusChanged(View view, boolean hasFocus) {
        this.isStartSearch = hasFocus;
    }

    /**
     * Losing focus on the end field sets isStartSearch to true even if no other view takes focus;
     * gaining it sets it to false.
     */
    private void onEndFocusChanged(View view, boolean hasFocus) {
        this.isStartSearch = !hasFocus;
    }

    /**
     * Only the Done and Search IME actions restart the search at page 0 and consume the event.
     * Other actions return false, so default handling goes on.
     */
    private boolean onStartEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        this.mPage = 0;
        search();
        return true;
    }

    /**
     * search() reads the field chosen by isStartSearch, not the field that raised the action; the
     * two handlers match only while the focus flags agree.
     */
    private boolean onEndEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        this.mPage = 0;
        search();
        return true;
    }

    /**
     * Reads the trimmed keyword from the focused field and asks searchAPI for page mPage in the
     * current location's city. A blank keyword returns to the history panel without sending a
     * request.
     */
    private void search() {
        try {
            String keyword;
            if (this.isStartSearch) {
                keyword = this.viewBinding.etStart.getText().toString().trim();
            } else {
                keyword = this.viewBinding.etEnd.getText().toString().trim();
            }
            if (TextUtils.isEmpty(keyword)) {
                initSearchViewState();
                return;
            }
            // Progress shows only for the first page, so a load-more does not cover the list; each
            // callback path shown hides it again.
            if (this.mPage == 0) {
                showProgress();
            }
            // The city comes from MyApplication.myLocation, so that object must be set before any
            // search runs.
            this.searchAPI.searchPoi(keyword, MyApplication.myLocation.getCity(), this.mPage, new PoiSearchCallback() {

                @Override
                public void onNoData(String type) {
                    RouteActivity.this.hideProgress();
                    // Progress is hidden for every no-data type. Only the "search" type of the
                    // first page switches to the empty-results view; a later page ends load-more.
                    if ("search".equals(type)) {
                        if (RouteActivity.this.mPage > 0) {
                            RouteActivity.this.viewBinding.lvSearchResult.setCanLoad(false);
                        } else {
                            RouteActivity.this.showSearchEmpty();
                        }
                    } else if ("city".equals(type)) {
                        // nothing is shown for the city case
                    }
                }

                @Override
                public void setSearchResult(List<PoiBean> list) {
                    // Each page of results goes through searchResult, which reads mPage to decide
                    // between replacing and appending.
                    RouteActivity.this.hideProgress();
                    RouteActivity.this.searchResult(list);
                }

                // Suggested cities and onShowData are ignored on this screen.
                @Override
                public void setSuggestCityList(List<CityInfo> list) {
                }

                @Override
                public void onShowData(String type) {
                }
            });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * A page with fewer than 20 items is taken as the last: for example, 13 items turn loading
     * off, while 20 leave it on. The first call creates the adapter and attaches it, whatever
     * mPage is. Later, page 0 replaces the data and scrolls to the top, and higher pages append.
     */
    private void searchResult(List<PoiBean> datas) {
        if (datas.size() < 20) {
            this.viewBinding.lvSearchResult.setCanLoad(false);
        } else {
            this.viewBinding.lvSearchResult.setCanLoad(true);
        }
        if (this.mResultAdapter == null) {
            this.mResultAdapter = new PoiSearchResultAdapter(this, datas, true, null);
            this.mResultAdapter.setOnSelectPoiListener(this);
            this.viewBinding.lvSearchResult.setAdapter(this.mResultAdapter);
        } else if (this.mPage == 0) {
            this.mResultAdapter.setData(datas, true);
            this.mResultAdapter.notifyDataSetChanged();
            this.viewBinding.lvSearchResult.setSelection(0);
        } else if (this.mPage > 0) {
            this.mResultAdapter.addData(datas);
            this.mResultAdapter.notifyDataSetChanged();
        }
        // The history panel is hidden for any result. The total row count, not this page's size,
        // decides between the list and the empty text.
        this.viewBinding.llHistoryPanel.setVisibility(android.view.View.GONE);
        this.viewBinding.lvSearchResult.setVisibility(this.mResultAdapter.getCount() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        this.viewBinding.tvSearchEmpty.setVisibility(this.mResultAdapter.getCount() > 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /**
     * Shows the dialog only when the history list has rows. Confirming saves a null list through
     * NavStore and reloads, which then shows the empty text. On a JSONException the trace is
     * printed and nothing is reloaded.
     */
    private void showDeleteAllHistoryDialog() {
        if (this.mHistoryAdapter != null && this.mHistoryAdapter.getCount() > 0) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage("是否确定删除所有历史记录？");
            dialog.setOnConfirmListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    try {
                        NavStore.saveRouteHistory(null);
                        RouteActivity.this.initHistoryData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    }

    /**
     * Shown when the first page returns no data; the history panel is hidden so only the empty
     * message remains.
     */
    private void showSearchEmpty() {
        this.viewBinding.llHistoryPanel.setVisibility(android.view.View.GONE);
        this.viewBinding.tvSearchEmpty.setVisibility(android.view.View.VISIBLE);
        this.viewBinding.lvSearchResult.setVisibility(android.view.View.GONE);
    }

    /**
     * Passes a null type, so the other overload falls back to the saved "routeType" preference.
     */
    public static void startIntent(Context context, PoiBean startPoi, PoiBean endPoi) {
        startIntent(context, startPoi, endPoi, null);
    }

    /**
     * Swaps the two points. A field whose point is null or is named "我的位置" gets empty text and a
     * hint: that name, or "你要去哪" when null. Any other point shows its name as text, with the
     * cursor at the end.
     */
    private void switchRouteLine() {
        PoiBean temp = this.startPoi;
        this.startPoi = this.endPoi;
        this.endPoi = temp;
        if (this.startPoi == null || "我的位置".equals(this.startPoi.getName())) {
            this.viewBinding.etStart.setText("");
            this.viewBinding.etStart.setHint(this.startPoi == null ? "你要去哪" : this.startPoi.getName());
        } else {
            this.viewBinding.etStart.setText(this.startPoi.getName());
            this.viewBinding.etStart.setHint("");
            this.viewBinding.etStart.setSelection(this.startPoi.getName().length());
        }
        if (this.endPoi == null || "我的位置".equals(this.endPoi.getName())) {
            this.viewBinding.etEnd.setText("");
            this.viewBinding.etEnd.setHint(this.endPoi == null ? "你要去哪" : this.endPoi.getName());
        } else {
            this.viewBinding.etEnd.setText(this.endPoi.getName());
            this.viewBinding.etEnd.setHint("");
            this.viewBinding.etEnd.setSelection(this.endPoi.getName().length());
        }
        // If both points are null, the end field asks for focus last and keeps it.
        if (this.startPoi == null) {
            this.viewBinding.etStart.requestFocus();
        }
        if (this.endPoi == null) {
            this.viewBinding.etEnd.requestFocus();
        }
        // The hint turns dark gray when the field has no point, and black when it holds one, so a
        // placeholder point's hint reads like text.
        this.viewBinding.etStart.setHintTextColor(this.startPoi == null ? getResources().getColor(R.color.dark_gray) : getResources().getColor(R.color.black));
        this.viewBinding.etEnd.setHintTextColor(this.endPoi == null ? getResources().getColor(R.color.dark_gray) : getResources().getColor(R.color.black));
        // With both points set it records the entry and routes at once, so a swap gives the
        // reversed route without any further input.
        if (this.startPoi != null && this.endPoi != null) {
            addRouteHistory();
            routeLine(this.mNavigationType, this.startPoi, this.endPoi);
        }
    }

    /**
     * Focuses the end field and opens the keyboard for it; startFocus does the same for the start
     * field.
     */
    public void endFocus() {
        this.viewBinding.etEnd.requestFocus();
        ViewUtils.showSoftInput(this.viewBinding.etEnd, this);
    }

    /**
     * Reads the points and mode from the intent, fills the fields, then creates the helpers and
     * wires listeners, ending on the history tab.
     */
    @Override
    protected void initView() {
        setTitle("");
        if (getIntent() != null) {
            this.startPoi = getIntent().getParcelableExtra("startPoi");
            this.endPoi = getIntent().getParcelableExtra("endPoi");
            this.mNavigationType = (NavigationType) getIntent().getSerializableExtra("navigationType");
            // Runs before the fields are filled. If both points arrived, it routes and records
            // history at this point, while the fields still hold their layout text.
            updateView(this.mNavigationType);
            // Fields are filled only when both points arrived; with one missing, neither field is
            // set here. A start named "我的位置" is shown as a hint with empty text.
            if (!(this.startPoi == null || this.endPoi == null)) {
                if ("我的位置".equals(this.startPoi.getName())) {
                    this.viewBinding.etStart.setText("");
                    this.viewBinding.etStart.setHint(this.startPoi.getName());
                } else {
                    this.viewBinding.etStart.setText(this.startPoi.getName());
                    this.viewBinding.etStart.setHint("");
                    this.viewBinding.etStart.setSelection(this.startPoi.getName().length());
                }
                this.viewBinding.etEnd.setText(this.endPoi.getName());
            }
        }
        // Both helpers must exist before search() or initFavoriteData runs.
        this.favoriteManager = new NavHistoryManager(this);
        this.searchAPI = new PoiSearcher(this);
        this.viewBinding.toolbar.setNavigationOnClickListener(view -> closeActivity(view));
        this.viewBinding.ivQiehuan.setOnClickListener(this);
        this.viewBinding.ivDriver.setOnClickListener(this);
        this.viewBinding.ivBusSubway.setOnClickListener(this);
        this.viewBinding.ivWalk.setOnClickListener(this);
        this.viewBinding.tvHistory.setOnClickListener(this);
        this.viewBinding.tvFavorite.setOnClickListener(this);
        this.viewBinding.ivDeleteAllHistory.setOnClickListener(this);
        this.viewBinding.lvSearchResult.setOnLoadMoreListener(this);
        // Runs after the intent extras are read, so the start is always set to the current
        // location from MyApplication.myLocation. If an end is already known, this also records a
        // history entry.
        resetStart(MyApplication.myLocation);
        // Tapping a search result fills the focused field's point through onSearchResultSelected.
        this.viewBinding.lvSearchResult.setOnItemClickListener((parent, view, position, id) -> {
            onSearchResultSelected(parent, view, position, id);
        });
        initSearchViewState();
        this.viewBinding.etStart.setOnXFocusChangeListener((view, hasFocus) -> onStartFocusChanged(view, hasFocus));
        this.viewBinding.etEnd.setOnXFocusChangeListener((view, hasFocus) -> onEndFocusChanged(view, hasFocus));
        // Any edit of either field resets paging, so the next search starts at page 0 and replaces
        // the old results.
        this.viewBinding.etStart.setOnXTextChangeListener(new XEditText.TextChangeListener() {

            @Override
            public void afterTextChanged(Editable child) {
                RouteActivity.this.mPage = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        this.viewBinding.etEnd.setOnXTextChangeListener(new XEditText.TextChangeListener() {

            @Override
            public void afterTextChanged(Editable child) {
                RouteActivity.this.mPage = 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        this.viewBinding.etStart.setOnEditorActionListener((v, actionId, event) -> onStartEditorAction(v, actionId, event));
        this.viewBinding.etEnd.setOnEditorActionListener((v, actionId, event) -> onEndEditorAction(v, actionId, event));
        // The history tab is the list shown first.
        initHistoryData();


    }

    /**
     * Handles only request code 999 with a "poi" parcelable in the extras. If the mode's getInt()
     * is 0, the poi becomes the start; otherwise it becomes the end. Only the hint is updated, not
     * the text, and it routes once both points are set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (999 == requestCode) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            PoiBean poiBean = data.getExtras().getParcelable("poi");
            if (poiBean != null) {
                if (mNavigationType.getInt() == 0) {
                    this.startPoi = poiBean;
                    this.viewBinding.etStart.setHint(poiBean.getName());
                } else {
                    this.endPoi = poiBean;
                    this.viewBinding.etEnd.setHint(poiBean.getName());
                }
                if (!(this.startPoi == null || this.endPoi == null)) {
                    routeLine(this.mNavigationType, this.startPoi, this.endPoi);
                }
            }
        }
    }

    /**
     * The base class's isGuideFragment lets the default back run at once. Otherwise, when
     * canBack() holds, a visible result list or empty text closes back to the history panel
     * instead of leaving. When canBack() is false, the press is consumed and nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (isGuideFragment) {
            super.onBackPressed();
            return;
        } else if (canBack()) {
            if (this.viewBinding.tvSearchEmpty.getVisibility() == android.view.View.VISIBLE
                    || this.viewBinding.lvSearchResult.getVisibility() == android.view.View.VISIBLE) {
                initSearchViewState();
                return;
            } else {
                super.onBackPressed();
                return;
            }
        }
    }

    /**
     * Dispatches on the view id. The mode buttons go through updateView, which routes at once with
     * the new mode if both points are set, and the two tabs swap the shared list.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", SearchType.CITY);
        bundle.putBoolean("show", false);
        Intent intent = new Intent(this, UI4SearchActivity.class).putExtras(bundle);
        switch (v.getId()) {
            case R.id.ivDriver:
                updateView(NavigationType.DRIVE);
                return;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivBusSubway:
                updateView(NavigationType.BUS);
                return;
            case R.id.ivDeleteAllHistory:
                showDeleteAllHistoryDialog();
                return;
            case R.id.ivQiehuan:
                switchRouteLine();
                return;
            case R.id.ivWalk:
                updateView(NavigationType.WALK);
                return;
            case R.id.tvFavorite:
                initFavoriteData();
                return;
            case R.id.tvHistory:
                initHistoryData();
                return;
        }
    }

    /**
     * Builds new start and end points from the stored names and coordinates. reset() fills the
     * fields and records the entry. The route then uses these rebuilt points, even where reset
     * swapped a "我的位置" name for MyApplication.myLocation.
     */
    @Override
    public void onHistoryItemClick(RouteHistoryBean bean) {
        PoiBean start = new PoiBean();
        start.setName(bean.getNameStart());
        start.setLatitude(bean.getLatStart());
        start.setLongitude(bean.getLngStart());

        PoiBean end = new PoiBean();
        end.setName(bean.getNameEnd());
        end.setLatitude(bean.getLatEnd());
        end.setLongitude(bean.getLngEnd());
        reset(start, end);

        initHistoryData();
        routeLine(this.mNavigationType, start, end);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.favoriteAdapter != null) {
            // A favorite is always routed from the current location, whatever the start field
            // holds; the fields take the route first, so that history records it.
            reset(MyApplication.myLocation, this.favoriteAdapter.getData().get(position));
            routeLine(this.mNavigationType, this.startPoi, this.endPoi);
        }
    }

    /**
     * Fetches the next page for the keyword now in the focused field; searchResult appends it
     * because mPage is above 0.
     */
    @Override
    public void onLoadMore() {
        this.mPage++;
        search();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MapSettings.isScreenLightAlways()) {
            // The keep-screen-on flag follows the setting on every resume.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // adControl is inherited from the base class; the banner is refreshed on every resume.
        adControl.showBanner(findViewById(R.id.adLinearLayout), this);
    }

    /**
     * Removes the entry through NavStore and reloads the list. On a JSONException the trace is
     * printed and the list stays as it was.
     */
    @Override
    public void onRouteHistoryDelete(RouteHistoryBean bean) {
        try {
            NavStore.removeRouteHistory(bean);
            initHistoryData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null point, or one named "我的位置", becomes MyApplication.myLocation, shown as that name in
     * both text and hint. Any other point shows its name with the hint cleared. Ends by recording
     * the pair when both are set.
     */
    public void reset(PoiBean startPoi, PoiBean endPoi) {
        if (startPoi == null || "我的位置".equals(startPoi.getName())) {
            this.startPoi = MyApplication.myLocation;
            this.viewBinding.etStart.setText("我的位置");
            this.viewBinding.etStart.setHint("我的位置");
        } else {
            this.startPoi = startPoi;
            this.viewBinding.etStart.setText(startPoi.getName());
            this.viewBinding.etStart.setHint("");
        }
        if (endPoi == null || "我的位置".equals(endPoi.getName())) {
            this.endPoi = MyApplication.myLocation;
            this.viewBinding.etEnd.setText("我的位置");
            this.viewBinding.etEnd.setHint("我的位置");
        } else {
            this.endPoi = endPoi;
            this.viewBinding.etEnd.setText(endPoi.getName());
            this.viewBinding.etEnd.setHint("");
        }
        addRouteHistory();
    }

    /**
     * poi must be non-null. Its name goes into both hint and text, and history is recorded only
     * when a start already exists.
     */
    public void resetEnd(PoiBean poi) {
        this.endPoi = poi;
        this.viewBinding.etEnd.setHint(poi.getName());
        this.viewBinding.etEnd.setText(this.endPoi.getName());
        if (this.startPoi != null) {
            addRouteHistory();
        }
    }

    /**
     * poi must be non-null. initView passes MyApplication.myLocation here, so that object must be
     * set before this screen is built.
     */
    public void resetStart(PoiBean poi) {
        this.startPoi = poi;
        this.viewBinding.etStart.setHint(poi.getName());
        this.viewBinding.etStart.setText(this.startPoi.getName());
        if (this.endPoi != null) {
            addRouteHistory();
        }
    }

    /**
     * The base class plans the route; this override then records the pair and hides the keyboard
     * for both fields. Every route started from this screen passes through it.
     */
    @Override
    public void routeLine(NavigationType type, PoiBean startPoi, PoiBean endPoi) {
        super.routeLine(type, startPoi, endPoi);
        addRouteHistory();
        ViewUtils.hideSoftInput(this.viewBinding.etStart, this);
        ViewUtils.hideSoftInput(this.viewBinding.etEnd, this);
    }

    /**
     * Despite the name, it fills the start when the start field has focus. It follows the same
     * rules as onSearchResultSelected, but uses the given poi and also clears that field's hint.
     */
    @Override
    public void setPoiEnd(PoiBean poi) {
        if (this.isStartSearch) {
            this.startPoi = poi;
            this.viewBinding.etStart.setText(poi.getName());
            this.viewBinding.etStart.setHint("");
            this.viewBinding.etStart.setSelection(this.startPoi.getName().length());
            if (Objects.requireNonNull(this.viewBinding.etEnd.getText()).length() == 0 && this.viewBinding.etEnd.getHint().equals("我的位置")) {
                this.endPoi = MyApplication.myLocation;
            }
        } else {
            if (Objects.requireNonNull(this.viewBinding.etStart.getText()).length() == 0 && this.viewBinding.etStart.getHint().equals("我的位置")) {
                this.startPoi = MyApplication.myLocation;
            }
            this.endPoi = poi;
            this.viewBinding.etEnd.setText(poi.getName());
            this.viewBinding.etEnd.setHint("");
            this.viewBinding.etEnd.setSelection(this.endPoi.getName().length());
        }
        if (this.startPoi == null) {
            this.viewBinding.etStart.requestFocus();
        } else if (this.endPoi == null) {
            this.viewBinding.etEnd.requestFocus();
        } else {
            routeLine(this.mNavigationType, this.startPoi, this.endPoi);
        }
    }

    public void startFocus() {
        this.viewBinding.etStart.requestFocus();
        ViewUtils.showSoftInput(this.viewBinding.etStart, this);
    }

    /**
     * Stores the mode and shows exactly one indicator, with drive as the fallback. If both points
     * are set, it records and routes with the new mode.
     */
    public void updateView(NavigationType type) {
        this.mNavigationType = type;
        if (this.mNavigationType == NavigationType.DRIVE) {
            this.viewBinding.driveIndicator.setVisibility(android.view.View.VISIBLE);
            this.viewBinding.busIndicator.setVisibility(android.view.View.GONE);
            this.viewBinding.walkIndicator.setVisibility(android.view.View.GONE);
        } else if (this.mNavigationType == NavigationType.BUS) {
            this.viewBinding.driveIndicator.setVisibility(android.view.View.GONE);
            this.viewBinding.busIndicator.setVisibility(android.view.View.VISIBLE);
            this.viewBinding.walkIndicator.setVisibility(android.view.View.GONE);
        } else if (this.mNavigationType == NavigationType.WALK) {
            this.viewBinding.driveIndicator.setVisibility(android.view.View.GONE);
            this.viewBinding.busIndicator.setVisibility(android.view.View.GONE);
            this.viewBinding.walkIndicator.setVisibility(android.view.View.VISIBLE);
        } else {
            this.viewBinding.driveIndicator.setVisibility(android.view.View.VISIBLE);
            this.viewBinding.busIndicator.setVisibility(android.view.View.GONE);
            this.viewBinding.walkIndicator.setVisibility(android.view.View.GONE);
        }
        if (this.startPoi != null && this.endPoi != null) {
            addRouteHistory();
            routeLine(this.mNavigationType, this.startPoi, this.endPoi);
        }
    }

    /**
     * Does nothing; start points are chosen through setPoiEnd or onSearchResultSelected while
     * isStartSearch is true.
     */
    public void setPoiStart(PoiBean poi) {
    }

    /**
     * Starts this screen with both points as extras, either of which may be null. A null type is
     * resolved from the saved preference.
     */
    public static void startIntent(Context context, PoiBean startPoi, PoiBean endPoi, NavigationType type) {
        if (type == null) {
            // fall back to the saved route type, defaulting to driving
            int routeType = (int) PrefsStore.get("routeType", 0);
            // The stored int is compared with each mode's getInt(). For example, a value equal to
            // BUS.getInt() gives BUS, and an unknown value gives DRIVE.
            if (routeType == NavigationType.DRIVE.getInt()) {
                type = NavigationType.DRIVE;
            } else if (routeType == NavigationType.BUS.getInt()) {
                type = NavigationType.BUS;
            } else if (routeType == NavigationType.WALK.getInt()) {
                type = NavigationType.WALK;
            } else {
                type = NavigationType.DRIVE;
            }
        }
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("navigationType", type);
        context.startActivity(intent);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_route;
    }
}
