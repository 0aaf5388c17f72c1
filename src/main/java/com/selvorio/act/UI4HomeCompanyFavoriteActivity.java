/*
 * Runs a two-tab screen: one tab lists saved route favorites, the other shows the stored home and
 * company locations. initView wires the click handlers and calls initFavoriteData. That method
 * creates the NavHistoryManager and adapter on its first run and only reloads their data after
 * that, and every run ends on the favorites tab. Single-item deletes from the adapter callback,
 * and delete-all from the button or the menu, both go through one confirm dialog that reloads the
 * list when the store reports success. Home and company entries are read from NavStore each time
 * the panel is drawn. An unset entry becomes a tappable prompt that opens UI4SelectPoiActivity
 * with 2 for home or 3 for company.
 */
package com.selvorio.act;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.xierbazi.daohang.R;
import com.selvorio.MyApplication;
import com.selvorio.adapter.FavoriteAdapter2;
import com.selvorio.data.NavHistoryManager;
import com.selvorio.data.NavStore;
import com.selvorio.base.BaseActivity;
import com.selvorio.dialog.ChangeLocationPopup;
import com.selvorio.dialog.ConfirmDialog;
import com.selvorio.databinding.ActivityHomeCompanyFavoriteBinding;
import com.selvorio.model.PoiBean;
import com.selvorio.util.PermissionUtils;

public class UI4HomeCompanyFavoriteActivity extends BaseActivity<ActivityHomeCompanyFavoriteBinding> implements FavoriteAdapter2.OnFavoriteDeleteListener, View.OnClickListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult matches it to handle
     * the storage answer here and sends any other code to the superclass.
     */
    private static final int REQUEST_STORAGE = 200;
    private static final String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private FavoriteAdapter2 favoriteAdapter;
    /**
     * Created lazily in initFavoriteData; the confirm handler in showDeleteDialog checks it for
     * null before deleting.
     */
    private NavHistoryManager favoriteManager;

    /**
     * The first call builds the manager, the adapter and the RecyclerView setup; later calls reuse
     * the adapter and only swap in fresh data. Both paths end in showFavoriteView, so a reload
     * after a delete or after onResult 666 also switches to the favorites tab.
     */
    private void initFavoriteData() {
        if (null == favoriteManager) {
            favoriteManager = new NavHistoryManager(this);
        }
        if (null == favoriteAdapter) {
            // The activity registers itself as the delete listener, so a delete tap on a row
            // reaches onDelete and then the confirm dialog.
            favoriteAdapter = new FavoriteAdapter2(this, favoriteManager.getRouteFavorites());
            favoriteAdapter.setOnDeleteListener(this);
            viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            viewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            viewBinding.recyclerView.setAdapter(favoriteAdapter);
        } else {
            // The whole list is replaced, so notifyDataSetChanged redraws every row rather than
            // animating single changes.
            favoriteAdapter.setData(favoriteManager.getRouteFavorites());
            favoriteAdapter.notifyDataSetChanged();
        }
        // showFavoriteView reads favoriteAdapter.getItemCount(), so it has to run after the
        // adapter exists, which both branches above ensure.
        showFavoriteView();
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_STORAGE);
    }

    /**
     * Returns the POI to the caller under the "poi" extra with result code 999, then closes this
     * screen.
     */
    private void route(PoiBean poiBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("poi", poiBean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(999, intent);
        finish();
    }

    /**
     * isHome chooses the slot. onReset sets the home or company POI in NavStore to null and
     * redraws the panel. onSelect opens UI4SelectPoiActivity with 2 or 3, the same values the
     * address taps use in onClick.
     */
    private void showChangeLocationPopup(View view, boolean isHome) {
        ChangeLocationPopup changeLocationPopup = new ChangeLocationPopup(this);
        changeLocationPopup.setListener(new ChangeLocationPopup.ChangeLocationListener() {
            @Override
            public void onReset() {
                if (isHome) {
                    NavStore.setHomePoi(null);
                } else {
                    NavStore.setCompanyPoi(null);
                }
                // showHomeView rereads both points, so a slot that was just reset shows its blue
                // tap-to-set prompt again.
                showHomeView();
            }

            @Override
            public void onSelect() {
                if (isHome) {
                    UI4SelectPoiActivity.startIntent(UI4HomeCompanyFavoriteActivity.this, 2);
                } else {
                    UI4SelectPoiActivity.startIntent(UI4HomeCompanyFavoriteActivity.this, 3);
                }
            }
        });
        // The popup is anchored to the tapped "more" view (llHomeMore or llCompanyMore).
        changeLocationPopup.setAnchorView(view);
        changeLocationPopup.show();
    }

    /**
     * Shared confirmation for both the single-item and the delete-all prompts; on confirm it
     * deletes poiBean, or every route favorite when poiBean is null. The list is reloaded only if
     * the store reports success.
     */
    private void showDeleteDialog(String message, final PoiBean poiBean) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(message);
        confirmDialog.setConfirmText("确定");
        confirmDialog.setCancelText("暂不");
        confirmDialog.setOnConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // A null poiBean selects clear-all, otherwise a single delete. The &&
                // short-circuit skips both when there is no manager, and a false result from the
                // store leaves the list as it was with no message.
                if (null != favoriteManager && (null == poiBean ? favoriteManager.clearRouteFavorites() : favoriteManager.deleteRouteFavorite(poiBean))) {
                    onMessage(null == poiBean ? "收藏夹已清空" : "收藏已删除");
                    initFavoriteData();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
    }

    /**
     * Example: with 0 items llFavorite is INVISIBLE and llEmpty VISIBLE; with 3 items it is the
     * other way round. INVISIBLE keeps the layout space, while the home/company panel is removed
     * with GONE.
     */
    private void showFavoriteView() {
        viewBinding.tvTabFavorite.setTextColor(getResources().getColor(R.color.white));
        viewBinding.tvTabFavorite.setBackgroundResource(R.drawable.primary_background);
        viewBinding.tvTabUseful.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewBinding.tvTabUseful.setBackgroundResource(R.drawable.white_bg_selector);
        viewBinding.llHomeCompany.setVisibility(View.GONE);
        viewBinding.llFavorite.setVisibility(favoriteAdapter.getItemCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        viewBinding.llEmpty.setVisibility(favoriteAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * For each slot: when a point is stored, its name is shown, the view is disabled and its
     * listener is removed, so tapping does nothing. When no point is stored, a blue prompt is
     * shown and the listener is set to this, which leads to the tvHomeAddress or tvCompanyAddress
     * case in onClick.
     */
    private void showHomeView() {
        PoiBean homePoi = NavStore.getHomePoi();
        PoiBean companyPoi = NavStore.getCompanyPoi();
        if (null != homePoi) {
            viewBinding.tvHomeAddress.setOnClickListener(null);
            viewBinding.tvHomeAddress.setEnabled(false);
            viewBinding.tvHomeAddress.setText(homePoi.getName());
            viewBinding.tvHomeAddress.setTextColor(getResources().getColor(R.color.colorSettingInfo));
        } else {
            viewBinding.tvHomeAddress.setOnClickListener(this);
            viewBinding.tvHomeAddress.setEnabled(true);
            viewBinding.tvHomeAddress.setText("点击设置家里位置");
            viewBinding.tvHomeAddress.setTextColor(getResources().getColor(R.color.blue));
        }

        if (null != companyPoi) {
            viewBinding.tvCompanyAddress.setOnClickListener(null);
            viewBinding.tvCompanyAddress.setEnabled(false);
            viewBinding.tvCompanyAddress.setText(companyPoi.getName());
            viewBinding.tvCompanyAddress.setTextColor(getResources().getColor(R.color.colorSettingInfo));
        } else {
            viewBinding.tvCompanyAddress.setOnClickListener(this);
            viewBinding.tvCompanyAddress.setEnabled(true);
            viewBinding.tvCompanyAddress.setText("点击设置公司位置");
            viewBinding.tvCompanyAddress.setTextColor(getResources().getColor(R.color.blue));
        }
        // Tab styling is the mirror image of showFavoriteView: the active tab gets white text on
        // the primary background.
        viewBinding.tvTabUseful.setTextColor(getResources().getColor(R.color.white));
        viewBinding.tvTabUseful.setBackgroundResource(R.drawable.primary_background);
        viewBinding.tvTabFavorite.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewBinding.tvTabFavorite.setBackgroundResource(R.drawable.white_bg_selector);

        // Both the list and the empty view are GONE here, so the empty message can only appear on
        // the favorites tab.
        viewBinding.llHomeCompany.setVisibility(View.VISIBLE);
        viewBinding.llFavorite.setVisibility(View.GONE);
        viewBinding.llEmpty.setVisibility(View.GONE);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_home_company_favorite;
    }

    @Override
    protected void initView() {
        // These six listeners, together with the address listeners that showHomeView sets, all
        // lead to onClick.
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivDeleteAll.setOnClickListener(this);
        viewBinding.tvTabFavorite.setOnClickListener(this);
        viewBinding.tvTabUseful.setOnClickListener(this);
        viewBinding.llHomeMore.setOnClickListener(this);
        viewBinding.llCompanyMore.setOnClickListener(this);

        // Relies on viewBinding already being bound, because it configures the RecyclerView
        // directly.
        initFavoriteData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 124 together with RESULT_OK redraws the panel; any other result is
        // handled by the superclass call alone.
        if (124 == requestCode && Activity.RESULT_OK == resultCode) {
            showHomeView();
        }
    }

    @Override
    public void onClick(View v) {
        // ivDeleteAll here and action_clear in the menu both open the same delete-all dialog,
        // passing a null POI.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTabFavorite:
                showFavoriteView();
                break;
            case R.id.tvTabUseful:
                showHomeView();
                break;
            case R.id.ivDeleteAll:
                showDeleteDialog("是否确定删除所有收藏选点？", null);
                break;
            case R.id.llHomeMore:
                showChangeLocationPopup(v, true);
                break;
            case R.id.llCompanyMore:
                showChangeLocationPopup(v, false);
                break;
            case R.id.tvHomeAddress:
                UI4SelectPoiActivity.startIntent(this, 2);
                break;
            case R.id.tvCompanyAddress:
                UI4SelectPoiActivity.startIntent(this, 3);
                break;
        }
    }

    @Override
    public void onDelete(PoiBean poiBean) {
        // The row callback only asks for confirmation; the delete itself happens in the dialog's
        // confirm handler.
        showDeleteDialog("是否确定删除该收藏选点？", poiBean);
    }

    @Override
    public void onMessage(String message) {
        // hideProgress runs first, so any progress indicator is dismissed whenever a message is
        // shown, including after a permission refusal.
        hideProgress();
        Snackbar.make(viewBinding.recyclerView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (android.R.id.home == id) {
            finish();
            return true;
        } else if (R.id.action_import == id) {
            // Import checks the storage permission only on API level 23 (M) and above; on older
            // levels the item does nothing here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                verifyPermissions();
            }
        } else if (R.id.action_export == id) {
        } else if (R.id.action_clear == id) {
            showDeleteDialog("是否确定删除所有收藏选点？", null);
        }
        // Every branch except home still falls through to the superclass, which then gets the same
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (REQUEST_STORAGE == requestCode) {
            // Any entry that is not granted counts as a refusal and shows a snackbar; a grant
            // triggers nothing further here.
            if (!PermissionUtils.isAllGranted(grantResults)) {
                onMessage("您没有授予所需权限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResult(int source, String data) {
        // Source 666 reloads the favorites, which also switches to that tab. Source 1 is ignored,
        // and every other source is passed to the base class.
        if (666 == source) {
            initFavoriteData();
        } else if (1 != source) {
            super.onResult(source, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, the inherited adControl is asked to show an ad in adLinearLayout.
        adControl.showAd(findViewById(R.id.adLinearLayout), this);
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        // Starts routing from MyApplication.myLocation to the chosen POI.
        RouteActivity.startIntent(this, MyApplication.myLocation, poiBean);
    }

    /**
     * 检查是否已经授予权限,申请文件读写权限
     */
    public void verifyPermissions() {
        // Check if we have write permission
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Prompts only when the permission is not already granted; once granted, later calls do
        // nothing.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions();
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
