/*
 * Lets the user buy a membership product and then waits for the order to be paid. initView
 * registers with EventBus, sets up the WeChat API, decides which pay buttons to show and asks
 * PayManager for the product list, which comes back through VipBus. A pay button runs payVip,
 * which checks the network and the agreement box and hands the selected product to PayManager. A
 * PayEvent with an order id starts getOrderStatus, a background thread that polls the order. The
 * polling result arrives as a PayResultEvent and shows either the success dialog or a toast.
 */
package com.selvorio.act;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xierbazi.daohang.R;
import com.selvorio.adapter.ProductAdapter;
import com.selvorio.data.AccountService;
import com.selvorio.data.PayManager;
import com.selvorio.base.BaseActivity;
import com.selvorio.dialog.ConfirmDialog;
import com.selvorio.dialog.MembershipRestoreDialog;
import com.selvorio.dialog.PayTypeDialog;
import com.selvorio.databinding.ActivityPayBinding;
import com.selvorio.event.LoginEvent;
import com.selvorio.event.PayEvent;
import com.selvorio.event.PayResultEvent;
import com.selvorio.pay.WxPayManager;
import com.selvorio.utils.NetworkUtils;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.DataResponse;
import com.selvorio.net.api.HttpUtils;
import com.selvorio.net.api.common.BaseDto;
import com.selvorio.net.api.common.CommonApiService;
import com.selvorio.net.api.common.dto.OrderStatusDto;
import com.selvorio.net.api.common.vo.LoginVO;
import com.selvorio.net.api.common.vo.OrderVO;
import com.selvorio.net.api.common.vo.ProductVO;
import com.selvorio.net.api.common.vo.UserFeatureVO;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.net.api.constants.PayTypeEnum;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayActivity extends BaseActivity<ActivityPayBinding> implements View.OnClickListener, IWXAPIEventHandler {

    /**
     * Created in initWechatPay and handed to WxPayManager before each payment.
     */
    private IWXAPI api;
    private ProductAdapter productAdapter;
    /**
     * Keeps the polling loop in getOrderStatus running; set true when polling starts and false on
     * a paid, refunded or closed order.
     */
    private AtomicBoolean shouldLoading = new AtomicBoolean();

    @Override
    protected int layoutId() {
        return R.layout.activity_pay;
    }

    /**
     * 显示支付协议用户协议
     */
    private void onUserAgreementClick(View view) {
        PrivacyActivity.startIntent(this, PrivacyActivity.VIP_AGREEMENT);
    }

    /**
     * Polls on a new thread: PENDING sleeps 3 * 1000 = 3000 ms and queries again, while PAID,
     * REFUNDED and CLOSED clear the flag and post a result, which ends the loop. An unsuccessful
     * response or an unhandled status leaves the flag set, so the next query starts right away.
     */
    private void getOrderStatus(String orderId) {
        showProgress();
        shouldLoading.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService service = HttpUtils.getService(CommonApiService.class);
                while (shouldLoading.get()) {
                    DataResponse<OrderVO> orderStatus = service.orderStatus(new OrderStatusDto(orderId));
                    OrderVO data = orderStatus.getData();
                    if (orderStatus.success()) {
                        switch (data.getPayStatus()) {
                            case PENDING:
                                try {
                                    Thread.sleep(3 * 1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // On PAID the features are fetched again and written into the cached
                            // login data before success is posted, so handlers of the event read
                            // the new entitlements.
                            case PAID: {
                                shouldLoading.set(false);
                                //支付成功更新特征权益
                                DataResponse<List<UserFeatureVO>> featureResponse = service.userFeatures(new BaseDto());
                                if (featureResponse.success()) {
                                    //更新用户的特征权益配置
                                    LoginVO loginVO = CacheUtils.getLoginData();
                                    loginVO.setUserFeatures(featureResponse.getData());
                                    CacheUtils.setLoginData(loginVO);
                                    PayResultEvent resultEvent = new PayResultEvent();
                                    resultEvent.setSuccess(true);
                                    // Posted from the worker thread; payResultEvent is declared
                                    // with ThreadMode.MainThread, so it runs on the UI thread.
                                    EventBus.getDefault().post(resultEvent);
                                } else {
                                    PayResultEvent resultEvent = new PayResultEvent();
                                    resultEvent.setSuccess(false);
                                    resultEvent.setMessage("支付成功,获取信息出错,请重启软件");
                                    EventBus.getDefault().post(resultEvent);
                                }
                                break;
                            }
                            case REFUNDED: {
                                shouldLoading.set(false);
                                PayResultEvent resultEvent = new PayResultEvent();
                                resultEvent.setSuccess(false);
                                resultEvent.setMessage("已退款");
                                EventBus.getDefault().post(resultEvent);
                                break;
                            }
                            case CLOSED: {
                                shouldLoading.set(false);
                                PayResultEvent resultEvent = new PayResultEvent();
                                resultEvent.setSuccess(false);
                                resultEvent.setMessage("交易已关闭");
                                EventBus.getDefault().post(resultEvent);
                                break;
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 获取支持的vip列表
     */
    private void getRootVipList() {
        // The progress indicator stays until VipBus or loginEvent hides it.
        showProgress();
        //查询vip列表
        PayManager.queryVipList();
    }

    /**
     * 会员恢复
     */
    private void onMembershipRestored() {
        Toast.makeText(this, "恢复会员成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initCheckState() {
        // Both flags come from the cached login config: an empty wxappId rules out WeChat, and
        // disableAlipay set to true rules out Alipay.
        boolean noWxId = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean noAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        viewBinding.btAliyPay.setVisibility(View.GONE);
        viewBinding.btWechatPay.setVisibility(View.GONE);
        boolean isAliPay = !noAlipay;
        boolean isWeChat = false;
        // WeChat appears only when an app id is configured and the client is installed.
        if (!noWxId && isWxInstall()) {
            isWeChat = true;
            viewBinding.btWechatPay.setVisibility(View.VISIBLE);
        }
        if (isAliPay) {
            viewBinding.btAliyPay.setVisibility(View.VISIBLE);
        }
        // 两种支付方式都不可用时仍显示支付宝
        if (isWeChat == false && isAliPay == false) {
            // Example: wxappId is configured but WeChat is not installed, and disableAlipay is
            // true; both flags end up false, so the Alipay button is shown anyway.
            viewBinding.btAliyPay.setVisibility(View.VISIBLE);
        }
        // A non-empty vipDes config value replaces the default subtitle.
        String vipDes = CacheUtils.getLoginData().getConfig("vipDes", "");
        if (!TextUtils.isEmpty(vipDes)) {
            viewBinding.tvVipDes.setText(vipDes);
        } else {
            viewBinding.tvVipDes.setText("订阅会员，解锁最佳权益");
        }
    }

    private void initRecyclerView() {
        productAdapter = new ProductAdapter(this);
        viewBinding.rvProduct.setAdapter(productAdapter);
        viewBinding.rvProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 是否安装支付宝
     */
    public boolean isAlipayInstall() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(getPackageManager());
        return componentName != null;
    }

    /**
     * 微信是否安装
     */
    public boolean isWxInstall() {
        // Builds a separate API instance with the configured app id only to ask whether the WeChat
        // client is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return api.isWXAppInstalled();
    }

    private void initWechatPay() {
        // handleIntent routes the launching intent to this class's onReq and onResp, and
        // registerApp registers the configured app id; api must be set here because payVip passes
        // it to WxPayManager.
        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    private void onPayTypeConfirmed(PayTypeEnum payType, View v) {
        // Confirming in the dialog ticks the agreement box, so the repeated payVip call passes the
        // agreement check and goes on to payment.
        viewBinding.cbAgreement.setChecked(true);
        payVip(payType);
    }

    private void payVip(PayTypeEnum payType) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        // If the agreement box is unchecked, PayTypeDialog opens instead of paying, and payment
        // resumes through onPayTypeConfirmed.
        if (!viewBinding.cbAgreement.isChecked()) {
            PayTypeDialog payTypeDialog = new PayTypeDialog(this);
            payTypeDialog.setOnConfirmListener(view -> onPayTypeConfirmed(payType, view));
            payTypeDialog.show();
            return;
        }
        // The WxPayManager singleton gets this activity and the API before every payment;
        // onDestroy sets its activity back to null.
        WxPayManager wxPayManager = WxPayManager.getInstance();
        wxPayManager.setActivity(this);
        wxPayManager.setWxApi(api);

        // The adapter holds the chosen product; VipBus preselects the first product, so a
        // selection exists once the list has loaded.
        ProductVO productVO = productAdapter.getSelectedProduct();
        if (productAdapter != null && productVO != null) {
            PayManager.pay(this, productVO, payType, "", "");
        } else {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    private void setData(List<ProductVO> datas) {
        if (productAdapter != null) {
            productAdapter.setData(datas);
        }
    }

    /**
     * 接收支持的vip列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void VipBus(ArrayList<ProductVO> arrayList) {
        // The first product is selected and marked checked before the list reaches the adapter. A
        // null or empty list shows the retry dialog unless the activity is already finishing.
        if (arrayList != null && arrayList.size() > 0) {
            productAdapter.setSelectedProduct(arrayList.get(0));
            productAdapter.getSelectedProduct().setChecked(true);
            setData(arrayList);
        } else {
            if (!isFinishing()) {
                showGetDataFail();
            }
        }
        hideProgress();
    }

    private void showGetDataFail() {
        // The pay buttons stop responding while the product data is missing; "重试" calls
        // getRootVipList, which shows progress and queries the list again.
        viewBinding.btWechatPay.setClickable(false);
        viewBinding.btAliyPay.setClickable(false);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("初始化数据失败，请重试！").setCancelable(true).setPositiveButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getRootVipList();
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void showPaySuccessDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("支付成功").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //更新用户的权益配置
                AccountService.loadUserFeatures();
                setResult(RESULT_OK);
                PayActivity.this.finish();
            }
        }).show();
    }

    @Override
    protected void initView() {
        // Registration comes before getRootVipList so that VipBus receives the product list;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTitle("支付");
        viewBinding.btMergeFeature.setOnClickListener(this);
        viewBinding.btAliyPay.setOnClickListener(this);
        viewBinding.btWechatPay.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        initWechatPay();
        viewBinding.tvAgreement.setOnClickListener((view) -> onUserAgreementClick(view));
        initCheckState();
        initRecyclerView();
        getRootVipList();
        // A user who already has the BEIDOU feature gets a warning; the empty cancel text is
        // passed to ConfirmDialog as is.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage("当前已是VIP，请谨慎购买。");
            confirmDialog.setConfirmText("知道了");
            confirmDialog.setCancelText("");
            confirmDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginEvent event) {
        hideProgress();
        if (event != null && event.isSuccess()) {
            PayManager.queryVipList();
        } else {
            Toast.makeText(PayActivity.this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void payResultEvent(PayResultEvent payResultEvent) {
        hideProgress();
        if (payResultEvent != null) {
            if (payResultEvent.isSuccess()) {
                showPaySuccessDialog();
            } else {
                // Concatenating "" makes a null message print as "null" instead of passing null to
                // the toast.
                Toast.makeText(PayActivity.this, payResultEvent.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PayActivity.this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void payEvent(PayEvent payEvent) {
        // A successful PayEvent carries the order id and starts polling; otherwise its message is
        // shown.
        if (payEvent.isSuccess()) {
            getOrderStatus(payEvent.getOrderId());
        } else {
            Toast.makeText(this, payEvent.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves the back icon, both pay buttons and the membership-restore button,
        // told apart by view id.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btAliyPay:
                payVip(PayTypeEnum.ALIPAY_APP);
                break;
            case R.id.btMergeFeature: {
                MembershipRestoreDialog restoreDialog = new MembershipRestoreDialog(this);
                // A successful restore reports it with a toast and closes the screen.
                restoreDialog.setListener(() -> onMembershipRestored());
                restoreDialog.show();
                break;
            }
            case R.id.btWechatPay:
                payVip(PayTypeEnum.WXPAY_APP);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the singleton's reference to this activity before teardown.
        WxPayManager.getInstance().setActivity(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the about screen, the home arrow finishes directly instead of going through
        // onBackPressed.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
