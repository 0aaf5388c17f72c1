/*
 * Lets the user pick a start and an end point, and shows either a route or the route history in
 * one content container. initView wires the header clicks and calls initExtras, which fills
 * startPoi and endPoi from the intent with location fallbacks and then routes either for the given
 * navigation type or to the history. routeLine(NavigationType) keeps at most one instance each of
 * the history, bus and route fragments, adds each one once and afterwards only hides or shows it,
 * and hands the points over in a Bundle. routeLine(boolean) either applies the type saved under
 * "routeType" or shows the history and records the pair. New points arrive from search results,
 * from the swap button or from the public reset methods.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.xierbazi.daohang.R;
import com.selvorio.MyApplication;
import com.selvorio.adapter.RouteHistoryAdapter;
import com.selvorio.data.MapSettings;
import com.selvorio.data.NavStore;
import com.selvorio.base.BaseActivity;
import com.selvorio.databinding.ActivityRoute2Binding;
import com.selvorio.frag.MapBusFragment;
import com.selvorio.frag.MapRouteFragment;
import com.selvorio.frag.RouteHistoryFragment;
import com.selvorio.util.PrefsStore;
import com.selvorio.model.NavigationType;
import com.selvorio.model.PoiBean;
import com.selvorio.model.RouteHistoryBean;
import com.selvorio.model.SearchType;

import org.json.JSONException;

public class RouteActivity2 extends BaseActivity<ActivityRoute2Binding> implements View.OnClickListener{
    /**
     * 0 means the next search result fills the start and 1 means it fills the end; onClick sets it
     * before launching the search.
     */
    private int mSelect = 0;
    /**
     * PrefsStore key whose stored int chooses bus, walk or otherwise drive in routeLine(boolean).
     */
    public final String KEY_ROUTE_TYPE = "routeType";
    private PoiBean startPoi;
    private PoiBean endPoi;

    /**
     * Each fragment is created on first use and reused afterwards; null means it has not been
     * needed yet.
     */
    private MapBusFragment mapBusFragment;
    private MapRouteFragment mapRouteFragment;
    private RouteHistoryFragment historyFragment;
    private RouteHistoryAdapter mHistoryAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_route2;
    }

    private void onNavigationBack(View view){
        finish();
    }

    /**
     * 初始化
     */
    private void initExtras() {
        // The start point falls back in order: intent extra, then MyApplication.myLocation, then a
        // new "我的位置" POI built from NavStore's stored coordinates. After this block startPoi is
        // never null.
        NavigationType navigationType = null;
        if (getIntent() != null) {
            startPoi = getIntent().getParcelableExtra("startPoi");
            endPoi = getIntent().getParcelableExtra("endPoi");
            navigationType = (NavigationType) getIntent().getSerializableExtra("navigationType");
        }
        if (navigationType == null) {
            navigationType = NavigationType.DRIVE;
        }
        if (startPoi == null) {
            startPoi = MyApplication.myLocation;
        }

        if (startPoi == null) {
            startPoi = new PoiBean();
            startPoi.setName("我的位置");
            startPoi.setLatitude(NavStore.getLatitude());
            startPoi.setLongitude(NavStore.getLongitude());
        }
        viewBinding.textStart.setHint(startPoi.getName());


        if (endPoi != null) {
            viewBinding.textEnd.setHint(endPoi.getName());
            // The chain calls updateView with the same type. A HISTORY or any other type skips
            // updateView but is still passed to routeLine.
            if (navigationType == NavigationType.DRIVE) {
                updateView(NavigationType.DRIVE);
            } else if (navigationType == NavigationType.BIKE) {
                updateView(NavigationType.BIKE);
            } else if (navigationType == NavigationType.WALK) {
                updateView(NavigationType.WALK);
            } else if (navigationType == NavigationType.BUS) {
                updateView(NavigationType.BUS);
            }
            routeLine(navigationType);
        } else {
            // With no end point the history is shown, and updateView's fallback branch leaves the
            // drive layout visible.
            updateView(NavigationType.HISTORY);
            routeLine(NavigationType.HISTORY);
        }
    }

    /**
     * 根据导航类型加载不同Fragment
     *
     * @param type 导航类型
     */
    private void routeLine(NavigationType type) {
        // A new Bundle is built on every call, but it is only used as the arguments of a newly
        // created fragment or passed to updateRoute on an existing one; the history branch never
        // reads it.
        Bundle arguments = new Bundle();
        arguments.putParcelable("start", startPoi);
        arguments.putParcelable("end", endPoi);
        arguments.putSerializable("type", type);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: history, then bus, then history. The first call adds the history fragment. The
        // second hides it and creates and adds the bus fragment. The third hides the bus fragment
        // and shows the existing history fragment without adding it again.
        if (type == NavigationType.HISTORY) {
            if (historyFragment == null) {
                historyFragment = RouteHistoryFragment.newInstance();
            }
            if (mapBusFragment != null && mapBusFragment.isAdded()) {
                transaction.hide(mapBusFragment);
            }
            if (mapRouteFragment != null && mapRouteFragment.isAdded()) {
                transaction.hide(mapRouteFragment);
            }
            if (!historyFragment.isAdded()) {
                transaction.add(R.id.lay_content, historyFragment);
            } else {
                transaction.show(historyFragment);
            }
        } else {
            if (historyFragment != null && historyFragment.isAdded()) {
                transaction.hide(historyFragment);
            }
            // Bus and the other route types use separate fragments, so each branch hides the other
            // one before showing its own.
            if (type == NavigationType.BUS) { //公交导航
                if (mapBusFragment == null) {
                    mapBusFragment = MapBusFragment.newInstance();
                    mapBusFragment.setArguments(arguments);
                } else {
                    mapBusFragment.updateRoute(arguments);
                }
                if (mapRouteFragment != null && mapRouteFragment.isAdded()) {
                    transaction.hide(mapRouteFragment);
                }
                if (!mapBusFragment.isAdded()) {
                    transaction.add(R.id.lay_content, mapBusFragment);
                } else {
                    transaction.show(mapBusFragment);
                }
            } else {
                if (mapRouteFragment == null) {
                    mapRouteFragment = MapRouteFragment.newInstance();
                    mapRouteFragment.setArguments(arguments);
                } else {
                    mapRouteFragment.updateRoute(true, arguments);
                }
                if (mapBusFragment != null && mapBusFragment.isAdded()) {
                    transaction.hide(mapBusFragment);
                }
                if (!mapRouteFragment.isAdded()) {
                    transaction.add(R.id.lay_content, mapRouteFragment);
                } else {
                    transaction.show(mapRouteFragment);
                }
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets the commit go through even after the state has been saved,
        // for example when called from onActivityResult, at the cost of the change not being kept
        // across a state restore.
        transaction.commitAllowingStateLoss();
    }

    public static void startIntent(Context context, PoiBean startPoi, PoiBean endPoi, NavigationType navigationType) {
        Intent intent = new Intent(context, RouteActivity2.class);
        intent.putExtra("startPoi", startPoi);
        intent.putExtra("endPoi", endPoi);
        intent.putExtra("navigationType", navigationType);
        context.startActivity(intent);
    }



    /**
     * Swaps both points and their hints. For example, with start A and end null, the start becomes
     * null with the hint "目的地" and the end becomes A, and a Snackbar is shown instead of routing.
     */
    private void switchRouteLine() {
        PoiBean tempPoi = startPoi;
        startPoi = endPoi;
        endPoi = tempPoi;
        viewBinding.textStart.setHint(startPoi == null ? "目的地" : startPoi.getName());
        viewBinding.textEnd.setHint(endPoi == null ? "目的地" : endPoi.getName());
        if (startPoi == null || endPoi == null) {
            Snackbar.make(viewBinding.ivSwitch, "请选择目的地", Snackbar.LENGTH_SHORT).show();
        } else {
            // Passing true applies the saved route type instead of the history.
            routeLine(true);
        }
    }


    /**
     * 生命周期
     */
    @Override
    protected void initView() {
        viewBinding.toolbar.setNavigationOnClickListener( v->onNavigationBack(v) );
        viewBinding.textStart.setOnClickListener(this);
        viewBinding.ivSwitch.setOnClickListener(this);
        viewBinding.textEnd.setOnClickListener(this);
        initExtras();
    }

    /**
     * Left empty and without a call to super, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both text fields use request code 999, and mSelect decides which point the result
        // replaces. A null intent, missing extras or a missing "poi" leaves both points unchanged.
        if (999 == requestCode) {
            if (data != null && data.getExtras() != null) {
                PoiBean poi = data.getExtras().getParcelable("poi");
                if (poi != null) {
                    if (mSelect == 0) {
                        startPoi = poi;
                        viewBinding.textStart.setHint(poi.getName());
                    } else {
                        endPoi = poi;
                        viewBinding.textEnd.setHint(poi.getName());
                    }
                    // Routing waits until both points are known, so picking only the first point
                    // just updates its hint.
                    if (startPoi != null && endPoi != null) {
                        routeLine(true);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The search intent is built on every click but only used by the two text fields. It
        // requests SearchType.CITY with "show" set to false.
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", SearchType.CITY);
        bundle.putBoolean("show", false);
        Intent intent = new Intent(this, UI4SearchActivity.class);
        intent.putExtras(bundle);
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSwitch:
                switchRouteLine();
                break;
            case R.id.text_start:
                mSelect = 0;
                startActivityForResult(intent, 999);
                break;
            case R.id.text_end:
                mSelect = 1;
                startActivityForResult(intent, 999);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 屏幕常亮
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The setting is checked again on every resume, so a change made elsewhere takes effect
        // when the user returns here.
        if (MapSettings.isScreenLightAlways()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Loads the banner into adLinearLayout again on each resume.
        adControl.loadBannerAd(findViewById(R.id.adLinearLayout), this);
    }

    /**
     * 设置导航起始点
     */
    public void reset(PoiBean startPoi, PoiBean endPoi) {
        // A null start, or one named "我的位置", becomes MyApplication.myLocation. If that is also null,
        // the field is still stored as null, and hints and routing are skipped.
        if (startPoi == null || "我的位置".equals(startPoi.getName())) {
            startPoi = MyApplication.myLocation;
        }
        this.startPoi = startPoi;
        if (endPoi == null || "我的位置".equals(endPoi.getName())) {
            endPoi = MyApplication.myLocation;
        }
        this.endPoi = endPoi;
        if (startPoi != null && endPoi != null) {
            viewBinding.textStart.setHint(startPoi.getName());
            viewBinding.textEnd.setHint(endPoi.getName());

            routeLine(true);
        }
    }

    /**
     * 终点重设
     */
    public void resetEnd(PoiBean endPoi) {
        // endPoi must be non-null because its name is read at once. Passing false shows the
        // history and records the pair instead of drawing a route.
        this.endPoi = endPoi;
        viewBinding.textEnd.setHint(endPoi.getName());
        if (startPoi != null) {
            routeLine(false);
        }
    }

    /**
     * 起点重设
     */
    public void resetStart(PoiBean startPoi) {
        // startPoi must be non-null because its name is read at once. Routing also requires an end
        // point, and then it only shows and records the history.
        this.startPoi = startPoi;
        viewBinding.textStart.setHint(startPoi.getName());
        if (endPoi != null) {
            routeLine(false);
        }
    }

    /**
     * Any type other than BUS and WALK, including BIKE and HISTORY, shows the drive layout.
     */
    public void updateView(NavigationType type) {
        if (type == NavigationType.DRIVE) {
            viewBinding.layoutDrive.setVisibility(View.VISIBLE);
            viewBinding.layoutBus.setVisibility(View.GONE);
            viewBinding.layoutWalk.setVisibility(View.GONE);
        } else if (type == NavigationType.BUS) {
            viewBinding.layoutDrive.setVisibility(View.GONE);
            viewBinding.layoutBus.setVisibility(View.VISIBLE);
            viewBinding.layoutWalk.setVisibility(View.GONE);
        } else if (type == NavigationType.WALK) {
            viewBinding.layoutDrive.setVisibility(View.GONE);
            viewBinding.layoutBus.setVisibility(View.GONE);
            viewBinding.layoutWalk.setVisibility(View.VISIBLE);
        } else {
            viewBinding.layoutDrive.setVisibility(View.VISIBLE);
            viewBinding.layoutBus.setVisibility(View.GONE);
            viewBinding.layoutWalk.setVisibility(View.GONE);
        }
    }


    private void routeLine( boolean showMap) {
        if (showMap) {
            // 按保存的路线类型（默认公交）显示并规划路线
            int routeType = (int) PrefsStore.get(KEY_ROUTE_TYPE, 1);
            // A stored value matching BUS.getInt() gives bus, one matching WALK.getInt() gives
            // walk, and every other value falls back to drive.
            NavigationType type = NavigationType.DRIVE;
            if (routeType == NavigationType.BUS.getInt()) {
                type = NavigationType.BUS;
            } else if (routeType == NavigationType.WALK.getInt()) {
                type = NavigationType.WALK;
            }
            updateView(type);
            routeLine(type);
        } else {
            // Shows the history first, then appends a RouteHistoryBean with both names, both
            // coordinates and the current time. A JSONException from NavStore is only printed, and
            // that route is not recorded.
            routeLine(NavigationType.HISTORY);
            if (startPoi != null && endPoi != null) {
                RouteHistoryBean bean = new RouteHistoryBean();
                bean.setNameStart(startPoi.getName());
                bean.setLatStart(startPoi.getLatitude());
                bean.setLngStart(startPoi.getLongitude());
                bean.setNameEnd(endPoi.getName());
                bean.setLatEnd(endPoi.getLatitude());
                bean.setLngEnd(endPoi.getLongitude());
                bean.setTime(System.currentTimeMillis());
                try {
                    NavStore.addRouteHistory(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Returns true for this screen; BaseActivity decides what the flag controls.
     */
    @Override
    public boolean isUserADControl() {
        return true;
    }
}
