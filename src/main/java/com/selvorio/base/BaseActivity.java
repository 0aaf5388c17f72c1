/*
 * Base screen class that inflates a subclass layout, binds it with data binding, sets the window
 * transition and toolbar, and then hands over to initView. It also holds shared helpers: a
 * progress dialog, alert dialogs, fragment back-stack handling and the navigation flow.
 * startNavigation checks the free-trial count and paid features, driverNavi calls routePlan, and
 * the route planner reports back through the main-thread handler, which counts the use and
 * launches the guidance screen. routeLine instead lays a MapRouteFragment over the content area.
 * onDestroy releases the disposables, ad control, binding, pending handler messages and progress
 * dialog.
 */
package com.selvorio.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.xierbazi.daohang.R;
import com.selvorio.MyApplication;
import com.selvorio.act.baiduroute.RouteLauncher;
import com.selvorio.dialog.PayDialog;
import com.selvorio.event.TokenExpiredEvent;
import com.selvorio.data.AccountService;
import com.selvorio.frag.MapRouteFragment;
import com.selvorio.util.PrefsStore;
import com.selvorio.model.NavigationType;
import com.selvorio.model.PoiBean;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.common.vo.UserPassword;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.net.api.constants.SysConfigEnum;
import com.yingyongduoduo.ad.ADControl;
import com.yingyongduoduo.ad.config.AppConfig;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity implements
        DataView {
    /**
     * Bound from the inflated root in onCreate; onDestroy unbinds it but leaves the reference set.
     */
    public V viewBinding;
    /**
     * Created in onCreate and disposed and nulled in onDestroy, so subclasses add subscriptions
     * only between those two calls.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Created only when isUserADControl returns true, which by default it does not; otherwise it
     * stays null.
     */
    public ADControl adControl;
    /**
     * Built lazily by showProgress and nulled by every hideProgress call.
     */
    private ProgressDialog progressDialog;
    /**
     * When true, the back key goes to the navigation SDK's route guide manager instead of the
     * fragment back stack.
     */
    public boolean isGuideFragment;
    public int SLIDE_TRANS = 1;
    public int FADE_TRANS = 2;
    public int EXPLODE_TRANS = 3;
    public int NOT_TRANS = -1;// 不使用动画
    /**
     * Starts as SLIDE_TRANS, but onCreate replaces it with getTransitionType, which returns
     * FADE_TRANS unless overridden.
     */
    private int transitionType = SLIDE_TRANS;


    protected abstract int layoutId();

    protected abstract void initView();

    /**
     * Counts re-login attempts made by tokenEvent; nothing here resets it.
     */
    int failCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        transitionType = getTransitionType();
        // Activity transitions need API 21 or later; NOT_TRANS skips the whole block, so no
        // transition feature is requested.
        if (NOT_TRANS != transitionType && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //特别注意，跳转过渡的设置一定要在super.onCreate();之前
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            Transition transition = null;
            if (transitionType == SLIDE_TRANS) {
                transition = TransitionInflater.from(this).inflateTransition(R.transition.slide);
            } else if (transitionType == FADE_TRANS) {
                transition = TransitionInflater.from(this).inflateTransition(R.transition.fade);
            } else if (EXPLODE_TRANS == transitionType) {
                transition = TransitionInflater.from(this).inflateTransition(R.transition.explode);
            } else {
                // Any type value other than the three known ones falls back to the slide
                // transition.
                transition = TransitionInflater.from(this).inflateTransition(R.transition.slide);
            }
            // One transition serves exit, enter and reenter, so leaving and returning animate
            // alike.
            getWindow().setExitTransition(transition);
            getWindow().setEnterTransition(transition);
            getWindow().setReenterTransition(transition);

        }
        // Window features must be requested before any content is added to the window, which is
        // why the transition setup runs before this call and setContentView.
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View contentView = LayoutInflater.from(this).inflate(layoutId(), null);
        setContentView(contentView);

        // Binding the already-inflated root keeps that view as the content; subclasses reach their
        // views through this binding in initView.
        viewBinding = DataBindingUtil.bind(contentView);
        compositeDisposable = new CompositeDisposable();
        if (null != savedInstanceState) {
            // 不恢复已保存的 Fragment 状态
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }
        if (isUserADControl()) {
            adControl = new ADControl();
        }
        // The toolbar is optional: layouts without an R.id.toolbar view skip the action bar setup.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // The empty title stops the action bar from showing the activity label; setCenterTitle
            // fills a separate TextView instead.
            setTitle("");
            setSupportActionBar(toolbar);
            // Routing the navigation icon through onBackPressed makes it pop fragments or hand
            // back to guidance exactly like the back key.
            toolbar.setNavigationOnClickListener(this::onNavigationClick);
        }
        initView();
    }

    /**
     * Subclasses override this to choose SLIDE_TRANS, EXPLODE_TRANS or NOT_TRANS; it is read once,
     * before super.onCreate.
     */
    public int getTransitionType() {
        return FADE_TRANS;
    }


    /**
     * Override to return true to get an ADControl in onCreate that onDestroy then destroys.
     */
    public boolean isUserADControl() {
        return false;
    }


    /**
     * Returns null when there is no intent or the intent carries no extras.
     */
    public Bundle getExtras() {
        if (null != getIntent()) {
            return getIntent().getExtras();
        }
        return null;
    }

    /**
     * Extras are attached only when pBundle is non-null; with finish set, this activity finishes
     * right after starting the next one.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle, boolean finish) {
        Intent intent = new Intent(this, pClass);
        if (null != pBundle) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (null != adControl) {
            adControl.destroy();
            adControl = null;
        }
        if (viewBinding != null) {
            viewBinding.unbind();
        }
        // Dropping pending messages stops a late route result from launching guidance or touching
        // the dialog after this screen is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Dismisses any dialog still showing so it does not outlive the window.
        hideProgress();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    public void setCenterTitle(String title) {
        TextView textView = findViewById(R.id.centerTitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void setTitleBackground(int color) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(color);
        }
    }

    /**
     * The code is ignored; only the message is shown, which also hides the progress dialog.
     */
    public void onResult(int code, String message) {
        onMessage(message);
    }

    public void onMessage(String message) {
        hideProgress();
        // The application context keeps the toast from holding a reference to this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * These DataView callbacks only end the loading state; subclasses override them to show the
     * data.
     */
    @Override
    public void onNoData(String type) {
        hideProgress();
    }

    @Override
    public void onShowData(String type) {
        hideProgress();
    }

    /**
     * Reuses a held dialog and skips show when it is already visible, so repeated calls leave one
     * dialog on screen.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("加载中...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Nulls the field even when the dialog was not showing, so the next showProgress builds a new
     * dialog.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        progressDialog = null;
    }

    /**
     * Has a side effect despite the name: with entries on the back stack it pops one and returns
     * false; only an empty stack returns true, letting onBackPressed finish normally. After
     * routeLine adds its fragment, the first back press removes it and the second leaves the
     * activity.
     */
    public boolean canBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            fragmentManager.popBackStack();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // During guidance the SDK handles the key and the activity stays open.
        if (isGuideFragment) {
            BaiduNaviManagerFactory.getRouteGuideManager().onBackPressed(false);
        } else {
            if (canBack()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Created on the first routeLine call and reused by later ones.
     */
    private MapRouteFragment mapRouteFragment;

    public void routeLine(NavigationType type, PoiBean start, PoiBean end) {
        // If the navigation SDK is not ready, initialisation is started and the call ends with a
        // toast; the caller has to try again.
        if (!BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            MyApplication.getInstance().initSdk();
            Toast.makeText(this, "导航正在初始化，请重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (type == null) {
            // Any stored value that matches none of the three types falls back to DRIVE.
            int tp = (int) PrefsStore.get("routeType", 0);
            if (tp == NavigationType.DRIVE.getInt()) {
                type = NavigationType.DRIVE;
            } else if (tp == NavigationType.BUS.getInt()) {
                type = NavigationType.BUS;
            } else if (tp == NavigationType.WALK.getInt()) {
                type = NavigationType.WALK;
            } else {
                type = NavigationType.DRIVE;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("start", start);
        bundle.putParcelable("end", end);
        bundle.putSerializable("type", type);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment receives the bundle as its arguments; an existing one gets it through
        // updateRoute instead.
        if (mapRouteFragment == null) {
            mapRouteFragment = MapRouteFragment.newInstance();
            mapRouteFragment.setArguments(bundle);
        } else {
            mapRouteFragment.updateRoute(true, bundle);
        }
        // Adding to android.R.id.content lays the fragment over the whole layout, and the back
        // stack entry lets canBack remove it on the back key; a fragment already added is only
        // shown again.
        if (!mapRouteFragment.isAdded()) {
            transaction = transaction.add(android.R.id.content, mapRouteFragment).addToBackStack("");
        } else {
            transaction = transaction.show(mapRouteFragment);
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once the activity
        // state has been saved.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

    }

    // 接收算路结果
    private Handler handler = new Handler(Looper.getMainLooper()) {
        // The handler runs on the main looper, so route planning results can dismiss the dialog,
        // show toasts and start activities directly.
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Counts one use against the free trials that startNavigation checks, for example
                // used_count 2 becomes 3, then launches the guidance screen and clears the
                // first-navigation flag.
                case 8000: {
                    hideProgress();
                    int time = (int) PrefsStore.get("used_count", 0);
                    PrefsStore.put("used_count", time + 1);
                    RouteLauncher.launch(BaseActivity.this, 0);
                    PrefsStore.put("IS_FIRST_NAVIGATION", false);
                    break;
                }
                // This code only dismisses the progress dialog.
                case 1003: {
                    hideProgress();
                }
                break;
                // msg.obj is read as a Bundle; its traffic_limit_info text is logged and shown as
                // a toast when non-empty.
                case 1002: {
                    hideProgress();
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        String info = bundle.getString("traffic_limit_info");
                        Log.e("OnSdkDemo", "躲避限行消息 = " + info);
                        if (!TextUtils.isEmpty(info)) {
                            Toast.makeText(BaseActivity.this, info, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
                // Any other message code leaves the progress dialog showing.
                default:
                    break;
            }
        }
    };

    /**
     * Both points must be non-null, since their coordinates are read directly; a running cruise is
     * stopped before planning, and the result arrives later as messages to handler, which hides
     * the dialog shown here.
     */
    public void routePlan(PoiBean start, PoiBean end) {
        showProgress();
        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(new BNRoutePlanNode.Builder().latitude(start.getLatitude()).longitude(start.getLongitude()).build());
        list.add(new BNRoutePlanNode.Builder().latitude(end.getLatitude()).longitude(end.getLongitude()).build());
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        Bundle options = new Bundle();
        options.putInt("calc_route_vehicle_type", 1);
        BaiduNaviManagerFactory.getRoutePlanManager().routePlan(list, 1, options, handler);
        // Each call replaces the link data listener, which only logs how many entries changed.
        BaiduNaviManagerFactory.getRoutePlanManager().setRouteLinkDataListener(new IBNRoutePlanManager.RouteLinkDataListener() {
            @Override
            public void onDataChange(ArrayList<Bundle> arrayList) {
                Log.i("onRouteLinkDataChange", "size:" + arrayList.size());
            }
        });
    }

    /**
     * A button is added only for each non-null listener; with both null the dialog has no buttons
     * and, since outside touches are ignored, only the back key closes it.
     */
    protected void showAlertDialog(String title, String msg, DialogInterface.OnClickListener listener,
                                   DialogInterface.OnClickListener dismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        if (listener != null) {
            builder.setPositiveButton("确定", listener);
        }

        if (dismiss != null) {
            builder.setNegativeButton("取消", dismiss);
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Adapts the dialog click signature; the dialog and button index are not used.
     */
    private void onNaviConfirm(PoiBean start, PoiBean end, DialogInterface dialogInterface, int which) {
        driverNavi(start, end);
    }

    /**
     * With the type set to DRIVE, this plans a driving route when the SDK is ready; otherwise it
     * starts initialisation and plans nothing this time.
     */
    private void driverNavi(PoiBean start, PoiBean end) {
        NavigationType type = NavigationType.DRIVE;
        switch (type) {
            case DRIVE:
                if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
                    routePlan(start, end);
                } else {
                    MyApplication.getInstance().initSdk();
                }
                break;

            case WALK:
                break;

            case BUS:
                break;
        }
    }

    /**
     * @Description: (开始导航)
     */
    public void startNavigation(PoiBean start, PoiBean end) {
        if (start == null || end == null) {
            Toast.makeText(this, "请选择目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        // configInt is the number of free uses from the cached config; count is the uses recorded
        // by the handler.
        int configInt = CacheUtils.getConfigInt(SysConfigEnum.FREE_TRIALS);
        int count = (int) PrefsStore.get("used_count", 0);
//        当期免费体验
        if (configInt > count) {
            int fcont = configInt - count;
            showAlertDialog("提示", "当前可免费体验" + fcont + "次", (dialogInterface, i) -> onNaviConfirm(start, end, dialogInterface, i), (dialogInterface, i) -> {
            });
        } else {
            // Once trials are used up, the pay dialog appears only when payment is required and
            // BEIDOU is not unlocked; otherwise navigation starts without a dialog.
            if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.BEIDOU)) {
                PayDialog payDialog = new PayDialog(this);
                payDialog.show();
            } else {
                driverNavi(start, end);
            }
        }
    }

    /**
     * Read anew for every inflated view, through onCreateView.
     */
    private boolean isGrayTheme() {// 是否灰色主题
        return AppConfig.isGrayTheme();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // In gray mode the FrameLayout whose id resolves to android:id/content is replaced with a
        // GrayFrameLayout, so the screen's content sits inside it; every other view inflates
        // normally.
        if (isGrayTheme()) {
            View v = null;
            try {
                if ("FrameLayout".equals(name)) {
                    int attrCount = attrs.getAttributeCount();
                    for (int i = 0; i < attrCount; i++) {
                        String attrName = attrs.getAttributeName(i);
                        String attrValue = attrs.getAttributeValue(i);
                        if (attrName.equals("id")) {
                            // The id attribute value is an "@" followed by the numeric resource
                            // id; dropping the first character leaves the number for
                            // getResourceName.
                            int id = Integer.parseInt(attrValue.substring(1));
                            String idVal = getResources().getResourceName(id);
                            if ("android:id/content".equals(idVal)) {
                                v = new GrayFrameLayout(context, attrs);
                                break;
                            }
                        }
                    }
                }
                if (null != v) {
                    return v;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Delivered on the main thread so the toast can be shown directly.
     */
    @Subscribe(threadMode=ThreadMode.MainThread)
    public void tokenEvent(TokenExpiredEvent event) {
        // Needs cached credentials to exist; an empty user name skips the re-login.
        UserPassword userPassword = CacheUtils.getUserPassword();
        String username = userPassword.getUserName();
        if (!TextUtils.isEmpty(username)) {
            // Each activity instance retries at most twice: failCount 0 and 1 start
            // registerAndLogin, and later events only show the toast.
            if (failCount < 2) {
                failCount++;
                AccountService.registerAndLogin(username, userPassword.getPassword());
            }
        }
        // The toast appears on every event, whether or not a re-login was started.
        Toast.makeText(this, "登录失效，请返回重新操作！", Toast.LENGTH_SHORT).show();
    }
}
