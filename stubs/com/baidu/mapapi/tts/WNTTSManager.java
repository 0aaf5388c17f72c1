// Stand-in for the Baidu walk/bike navigation TTS manager. It only keeps the speech callback the
// app registers; nothing here navigates on foot, so nothing speaks through it.
package com.baidu.mapapi.tts;

public class WNTTSManager {

    public interface IWNOuterTTSPlayerCallback {
        int playTTSText(String speech, int bPreempt, int type);

        int getTTSState();
    }

    private static final WNTTSManager INSTANCE = new WNTTSManager();

    private IWNOuterTTSPlayerCallback callback;

    public static WNTTSManager getInstance() {
        return INSTANCE;
    }

    public void initTTS(IWNOuterTTSPlayerCallback callback) {
        this.callback = callback;
    }
}
