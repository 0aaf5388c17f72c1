/*
 * Shows the about screen with the app name, a fixed version label, links to the user agreement and
 * privacy pages, and two account actions. Both account actions first read the cached user name and
 * only toast "not logged in" when it is empty. Logout goes through a confirmation dialog and then
 * clears the stored credentials and the cached login record.
 */
package com.selvorio.act;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.xierbazi.daohang.R;
import com.selvorio.base.BaseActivity;
import com.selvorio.dialog.ConfirmDialog;
import com.selvorio.dialog.TipDialog;
import com.selvorio.databinding.ActivityAboutBinding;
import com.selvorio.util.AppUtils;
import com.selvorio.utils.ToastUtils;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.common.vo.LoginVO;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    /**
     * Blanks the saved user name and password, then clears name, id, token and features on the
     * cached login record and stores that record back with setLoginData, so later reads of the
     * login data see the logged-out state.
     */
    private void logout() {
        ToastUtils.show(this, "已退出当前登录");
        // 清空账户信息
        CacheUtils.setUserNamePassword("", "");
        LoginVO loginData = CacheUtils.getLoginData();
        loginData.setUserName("");
        loginData.setUserId("");
        loginData.setToken("");
        // 清空用户特征信息
        loginData.setUserFeatures(null);
        CacheUtils.setLoginData(loginData);
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement(View v) {
        // Page code 1 is passed through to PrivacyActivity. The privacy link uses 2, and
        // PayActivity uses 4.
        PrivacyActivity.startIntent(this, PrivacyActivity.USER_AGREEMENT);
    }

    /**
     * 打开隐私
     */
    private void openPrivacyPolicy(View v) {
        PrivacyActivity.startIntent(this, PrivacyActivity.PROTOCOL);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_about;
    }

    private void initTitle() {
        setCenterTitle("关于");
    }

    /**
     * 账户信息
     */
    private void onAccountInfoClick(View view) {
        // The cached user name decides whether anyone is logged in; TextUtils.isEmpty treats both
        // null and "" as logged out, which stops here with a toast.
        String userName = CacheUtils.getUserPassword().getUserName();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "还未登录", Toast.LENGTH_SHORT).show();
            return;
        }

        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setListener(() -> {
        });
        tipDialog.show();
    }

    /**
     * 退出登录
     */
    private void onLogoutClick(View view) {
        // Same login check as the account info row, so logout is only offered when a user name is
        // cached.
        String userName = CacheUtils.getUserPassword().getUserName();
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "还未登录", Toast.LENGTH_SHORT).show();
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("确定退出当前登录吗？");
        confirmDialog.setConfirmText("确认");
        confirmDialog.setCancelText("取消");
        // Only the confirm branch clears the account; cancelling leaves the cached login
        // untouched.
        confirmDialog.setOnConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                logout();
            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.show();
    }

    @Override
    protected void initView() {
        initTitle();
        viewBinding.tvAppName.setText(AppUtils.getAppName());
        viewBinding.tvVersion.setText("v1.1.4");
        viewBinding.rlUserAgreement.setOnClickListener(view -> openUserAgreement(view));
        viewBinding.rlPrivateAgreement.setOnClickListener(view -> openPrivacyPolicy(view));
        viewBinding.rlAccountInfo.setOnClickListener(view -> onAccountInfoClick(view));
        viewBinding.rlLogout.setOnClickListener(view -> onLogoutClick(view));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back button; other menu items go to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
