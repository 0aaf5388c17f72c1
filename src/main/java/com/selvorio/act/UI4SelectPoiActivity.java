/*
 * Lets the user choose a place for home or company. MapSelectPoiFragment fills the content area.
 * setPoiList records the chosen place and shows its card, and showView hides or shows that card.
 * confirm saves the last chosen place through NavStore and finishes with RESULT_OK for the caller
 * that started it with request code 124.
 */
package com.selvorio.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvorio.base.BaseActivity;
import com.selvorio.data.NavStore;
import com.selvorio.databinding.ActivitySelectPoiBinding;
import com.selvorio.frag.MapSelectPoiFragment;
import com.selvorio.model.PoiBean;
import com.xierbazi.daohang.R;

import java.util.List;

/**
 * Picks a point on the map (MapSelectPoiFragment) and saves it as home (type 2) or company (3).
 */
public class UI4SelectPoiActivity extends BaseActivity<ActivitySelectPoiBinding> {

    /**
     * 2 saves as home and any other value, 3 included, saves as company; 2 is also the default
     * when the extra is missing.
     */
    private int type;
    /**
     * The last place given to setPoiList; it stays null until then.
     */
    private PoiBean poiBean;

    public static void startIntent(Activity activity, int type) {
        activity.startActivityForResult(new Intent(activity, UI4SelectPoiActivity.class).putExtra("type", type), 124);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_select_poi;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 2);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layContent, MapSelectPoiFragment.newInstance()).commit();
        viewBinding.btnConfirm.setOnClickListener(v -> confirm());
    }

    public void showView(boolean show) {
        // The card shows only when asked and a place exists: showView(true) before any setPoiList
        // keeps it GONE.
        viewBinding.llPoi.setVisibility(show && poiBean != null ? View.VISIBLE : View.GONE);
    }

    public void setPoiList(int index, List<PoiBean> list) {
        // index has to lie within the list; only that one entry is kept.
        poiBean = list.get(index);
        viewBinding.tvPoiName.setText(poiBean.getName());
        viewBinding.tvPoiAddress.setText(poiBean.getAddress());
        viewBinding.llPoi.setVisibility(View.VISIBLE);
    }

    private void confirm() {
        if (type == 2) {
            NavStore.setHomePoi(poiBean);
        } else {
            NavStore.setCompanyPoi(poiBean);
        }
        // RESULT_OK tells the caller's onActivityResult (request code 124) that NavStore now holds
        // the new place.
        setResult(RESULT_OK);
        finish();
    }
}
