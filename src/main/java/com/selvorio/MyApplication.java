/*
 * Starts app-wide services and holds process-wide state: a static self reference and a shared
 * location object. onCreate prepares logging, preferences, the cache, analytics pre-init (only
 * before the privacy notice is accepted), ad configuration and night mode. Map work is deferred to
 * the public initSdk, which WelcomeActivity calls after login finishes. initSdk applies the key
 * from the cached login config, records privacy consent, initializes the map SDK and then starts
 * navigation. Once the navigation engine reports success, initTts routes both the navigation and
 * walking-navigation speech callbacks to the shared TtsPlayer.
 */
package com.selvorio;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.tts.WNTTSManager;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.umeng.commonsdk.UMConfigure;
import com.selvorio.data.MapSettings;
import com.selvorio.model.PoiBean;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.constants.SysConfigEnum;
import com.selvorio.util.AppUtils;
import com.selvorio.util.LogUtil;
import com.selvorio.util.PrefsStore;
import com.selvorio.util.tts.TtsPlayer;
import com.yingyongduoduo.ad.config.AdConfigManager;
import com.yingyongduoduo.ad.utils.StoragePaths;

public class MyApplication extends Application {

    /**
     * Set at the start of onCreate, so getInstance returns null before the Application is created.
     */
    private static MyApplication instance;

    /**
     * Replaced with an empty PoiBean on every onCreate; any class can read or overwrite it.
     */
    public static PoiBean myLocation;

    //获取baidukey
    private String getBaiduKey() {
        // Relies on CacheUtils.init having run in onCreate; yields an empty string when the login
        // config has no key.
        String baidukey = CacheUtils.getLoginData().getConfig(SysConfigEnum.BAIDU_KEY.getKeyName(), "");
        return baidukey;

    }


    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 导航初始化
     */
    private void initNavi() {

        // Makes repeated initSdk calls return here instead of initializing the navigation engine a
        // second time.
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            return;
        }
        BNaviInitConfig config = new BNaviInitConfig.Builder()
                .sdcardRootPath(StoragePaths.rootPath)
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {

                    // 初始化导航引擎成功回调
                    @Override
                    public void initSuccess() {
                        // Speech is wired up only after the engine starts, so a failed init leaves
                        // no TTS callbacks registered.
                        initTts();
                    }

                    @Override
                    public void onAuthResult(int status, String msg) {
                        if (status != 0) {// 鉴权失败
                            String message = "" + msg;
                        }
                    }

                    @Override
                    public void initStart() {
                        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true);
                    }

                    // 初始化导航引擎失败回调
                    @Override
                    public void initFailed(int errCode) {
                        // Reports only the numeric error code to the user.
                        Toast.makeText(MyApplication.this, "" + errCode, Toast.LENGTH_SHORT).show();
                    }
                })
                .build();
        // Initialization is asynchronous; its outcome arrives through the listener above.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(getApplicationContext(), config);
    }

    /**
     * TTS初始化
     */
    private void initTts() {
        // Our own player is initialized first so that the callbacks below can read its init state.
        TtsPlayer.getInstance(instance).init();
        // 注册导航TTS监听器
        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
            @Override
            public int getTTSState() {
                boolean speaking = TtsPlayer.getInstance(instance).isSpeaking();
                int state;
                // Maps the player to the engine's state codes: init state -1 gives 4; not active
                // gives 0; active and speaking gives 2; active but silent gives 1.
                if (TtsPlayer.getInstance(instance).getInitState() == -1) {// 未初始化或出现错误
                    state = 4;
                } else if (!TtsPlayer.getInstance(instance).isActive()) {// 没有执行播放
                    state = 0;
                } else {
                    if (speaking) {// 正在播放
                        state = 2;
                    } else {// 播放暂停
                        state = 1;
                    }
                }
                return state;
            }

            @Override
            public int playTTSText(String speech, String preExtType, int bPreempt, String tag) {
                Log.e("", "playTTSText:" + speech + "," + preExtType + "," + tag);
                // Speaking is attempted whatever the init state; the returned code is 1 only when
                // the init state is 0, and 0 otherwise.
                TtsPlayer.getInstance(instance).speak(speech);
                int resultCode;
                if (TtsPlayer.getInstance(instance).getInitState() == 0) {// 初始化成功
                    resultCode = 1;
                } else {// 未初始化/初始化失败
                    resultCode = 0;
                }
                return resultCode;
            }

            @Override
            public String getCurTTSSpeech() {
                return "";
            }
        });

        // For walking navigation, text is forwarded to the same player, and the play result and
        // state are always reported as 0.
        WNTTSManager.getInstance().initTTS(new WNTTSManager.IWNOuterTTSPlayerCallback() {
            @Override
            public int playTTSText(String speech, int bPreempt, int type) {
                Log.e("WNTTSManager playTTSText", "speech：" + speech + " bPreempt：" + bPreempt + " type：" + type);
                TtsPlayer.getInstance(instance).speak(speech);
                return 0;
            }

            @Override
            public int getTTSState() {
                return 0;
            }
        });

    }

    //========================================== lifecycle==============================
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed here, before onCreate, so that classes in secondary dex files can load when
        // onCreate runs.
        MultiDex.install(this);
    }

    //百度地图sdk 初始化
    public void initSdk() {
        // 工作路径
        MapSettings.getDirectory();

        try {
            // 设置key
            String key = getBaiduKey();
            // When the key is empty, setApiKey is skipped and the SDK starts without an explicit
            // key.
            if (!TextUtils.isEmpty(key)) {
                SDKInitializer.setApiKey(key);
            }
            // 同意隐私政策
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any exception, initialization is retried with the Application itself as the
            // context.
            SDKInitializer.initialize(this);
        }

        // 使用BD09LL坐标
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // Navigation starts only after the map SDK is initialized and the coordinate type is set.
        initNavi();
    }

    /**
     * 全局配置夜间模式
     */
    public void applyNightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stored value 2 selects night mode; any other value forces day mode.
            if (MapSettings.getNightMode() == 2) {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_NO);

            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because PrefsStore.init and later lookups through getInstance depend on
        // it.
        instance = this;
        myLocation = new PoiBean();

        LogUtil.setDebug(false);
        PrefsStore.init(instance);

        CacheUtils.init(this);

        // Before the privacy dialog is accepted, analytics is only pre-initialized; the full init
        // runs in WelcomeActivity.initAds.
        if (!(boolean) PrefsStore.get("isReadPrivacy", false)) {
            UMConfigure.preInit(instance, AppUtils.getMetaValue("UMENG_APPKEY"),
                    AppUtils.getMetaValue("UMENG_CHANNEL"));
        }

        //广告初始化
        AdConfigManager.init(this);

        applyNightMode();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }

    }

}
