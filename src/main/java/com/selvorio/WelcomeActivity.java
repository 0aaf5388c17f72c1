/*
 * Runs the splash screen. onCreate shows the privacy dialog on first launch; otherwise it logs in
 * right away. The login result arrives as a LoginEvent through EventBus, and that event starts the
 * map SDK, crash reporting and ad loading, plus a 7-second fallback timer. Every path (skip, ad
 * dismissed, repeated ad failure, no splash configured, timeout) reaches jump. All except skip get
 * there through jumpDelay and a 300 ms post on the main looper. jump opens MainActivity unless the
 * screen is paused or stopped; in that case isJumpToMain lets onResume finish the hand-off.
 * onDestroy cancels the pending post, the timer and the EventBus registration.
 */
package com.selvorio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xierbazi.daohang.R;
import com.selvorio.act.MainActivity;
import com.selvorio.data.AccountService;
import com.selvorio.base.BaseActivity;
import com.selvorio.dialog.PrivacyDialog;
import com.selvorio.databinding.ActivityWelcomeBinding;
import com.selvorio.event.LoginEvent;
import com.selvorio.util.AppUtils;
import com.selvorio.util.PrefsStore;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.common.BaseDto;
import com.yingyongduoduo.ad.AdState;
import com.yingyongduoduo.ad.config.AdConfigManager;
import com.yingyongduoduo.ad.interfaceimpl.SplashAdListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> implements View.OnClickListener {

    /**
     * Keeps a second call from starting another load thread while one is running; the thread
     * clears it when it ends.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * True from onPause or onStop until onResume; jump refuses to start MainActivity while it is
     * set.
     */
    private boolean isOnStop = false;
    /**
     * Set on every jump attempt, including suppressed ones, so onResume can retry the hand-off.
     */
    private boolean isJumpToMain = false;
    /**
     * Set when the splash ad is clicked; onAdDismissed then does nothing and onResume jumps
     * instead.
     */
    private boolean isClickAd = false;
    private PrivacyDialog privacyDialog;
    private SharedPreferences mSettings;

    private Disposable jumpTimer;
    /**
     * Bound to the main looper, so jump runs on the UI thread no matter which thread called
     * jumpDelay.
     */
    private final Handler jumpHandler = new Handler(Looper.getMainLooper());

    //=========================ad========================

    @Override
    public boolean isUserADControl() {
        return true;
    }


    private void autoLogin() {
        // An empty stored user name means only the configs are fetched; otherwise the stored
        // credentials are used to log in.
        String userName = CacheUtils.getUserPassword().getUserName();
        if (TextUtils.isEmpty(userName)) {
            //native model login
            AccountService.fetchConfigs();
        } else {
            //user login
            AccountService.login2(CacheUtils.getUserPassword().getUserName(),
                    CacheUtils.getUserPassword().getPassword());
        }
    }



    private void jumpAfterDelay() {
        jumpHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Several paths can each schedule a jump; once the first has called finish, later
                // posts see isFinishing and do nothing.
                if (!isFinishing()) {
                    jump();
                }
            }
        }, 300);
    }

    private void initAds() {
        if (isLoading.get()) {
            return;
        }
        isLoading.set(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                //umeng
                UMConfigure.init(WelcomeActivity.this, AppUtils.getMetaValue("UMENG_APPKEY"),
                        AppUtils.getMetaValue("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

                //广告
                AdConfigManager.loadConfig(WelcomeActivity.this, "daohang", new BaseDto().application);

                // The splash ad view and the delayed jump both need the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AdConfigManager.isShowSplash()) {
                            adControl.showSplashAd(WelcomeActivity.this, viewBinding.adsRl,
                                    null,
                                    listener);
                        } else {
                            jumpDelay();
                        }
                    }
                });

                // Cleared once the UI work is posted, not when the ad finishes showing.
                isLoading.set(false);
            }
        }).start();

    }


    private void initAll() {
        // Fallback jump if login, ads or the splash never lead onward; the timer fires off the UI
        // thread, which jumpDelay handles by posting.
        jumpTimer = Observable.timer(7, TimeUnit.SECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        jumpDelay();
                    }
                });

        //百度地图
        MyApplication.getInstance().initSdk();

        //bugly
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(getApplicationContext(), "", false);

        //ad
        initAds();
    }

    //========================ad====================
    private void jump() {
        isJumpToMain = true;
        // While backgrounded, isJumpToMain already holds the intent, so onResume calls jump again.
        if (isOnStop) {
            return;
        }
        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        finish();
    }

    private void jumpDelay() {
        mSettings = getSharedPreferences("userinfo", MODE_PRIVATE);
        // Refreshes the static rating flag from the userinfo prefs before every scheduled jump.
        AdState.hasGivenRating = mSettings.getBoolean("ISGiveHaoping", false);

        runOnUiThread(() -> jumpAfterDelay());
    }

    /**
     * Counts splash failures: failures 1 to 3 retry the ad, and the fourth schedules the jump.
     */
    private int failCount;
    SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdDismissed() {  // 广告被关闭
            // After a click, the user is on the ad's page, so the jump waits for onResume.
            if (!isClickAd) {
                jumpDelay();
            }
        }

        @Override
        public void onAdFailed(String message) {  // 广告显示失败回调
            failCount++;
            if (failCount > 3) {
                jumpDelay();
            } else {
                if (!isFinishing()) {
                    adControl.showSplashAd(WelcomeActivity.this, viewBinding.adsRl,
                            null,
                            listener);
                }
            }
        }

        @Override
        public void onAdPresent() {
        }

        @Override
        public void onTick(long millisUntilFinished) {  // 广告时间回调
        }

        @Override
        public void onAdClick() {
            Log.i("RSplashActivity", "");
            isClickAd = true;
        }
    };

    //===========================lifecycle=========================

    @Override
    protected int layoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Skip calls jump directly, without the 300 ms delay.
        viewBinding.skipView.setOnClickListener(this);
    }

    /**
     * Back is swallowed so the splash cannot be dismissed before the hand-off.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    private void showPrivacyDialog() {
        // The dialog and its callback are created once and reused when the method is called again.
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCallback(new PrivacyDialog.Callback() {
                @Override
                public void onAgree() {
                    // Persisting consent first means the next launch skips the dialog and the
                    // app-level analytics pre-init.
                    PrefsStore.put("isReadPrivacy", true);
                    autoLogin();
                }

                @Override
                public void onDisagree() {
                    finish();
                }
            });
        }

        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so they come before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Registered before autoLogin, so the LoginEvent it leads to is not missed.
        EventBus.getDefault().register(this);

        viewBinding.txtappname.setText(AppUtils.getAppName());
        boolean isRead = (boolean) PrefsStore.get("isReadPrivacy", false);
        if (!isRead) {
            showPrivacyDialog();
        } else {
            //user login
            autoLogin();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        jumpHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        if (null != jumpTimer) {
            jumpTimer.dispose();
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginEvent event) {
        if (null != event) {
            // A failed login only shows a message; initAll still runs so the app can proceed.
            if (!event.isSuccess()) {
                Snackbar.make(viewBinding.adsRl, "初始化失败，请退出应用重新进入！", BaseTransientBottomBar.LENGTH_SHORT)
                        .show();
            }
        }
        initAll();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.skip_view) {
            jump();

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Set on pause as well as stop, so a jump during the transition to the background is
        // deferred.
        isOnStop = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOnStop = false;
        // Completes a hand-off that jump skipped while the screen was not visible.
        if (isJumpToMain) {
            jump();
            return;
        }
        // Returning from a clicked ad resumes the normal delayed jump.
        if (isClickAd) {
            jumpDelay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isOnStop = true;
    }
}
