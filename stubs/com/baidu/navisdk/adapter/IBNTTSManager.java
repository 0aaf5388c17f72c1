// Stand-in for the Baidu navigation SDK's TTS manager: keeps the app's speech player, through
// which the route guide speaks (see BaiduNaviManagerFactory).
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {

    interface IBNOuterTTSPlayerCallback {
        int getTTSState();

        int playTTSText(String speech, String preExtType, int bPreempt, String tag);

        String getCurTTSSpeech();
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
