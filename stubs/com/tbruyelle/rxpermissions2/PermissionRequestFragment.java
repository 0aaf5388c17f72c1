// Part of the RxPermissions stand-in (not a library class): a headless fragment that asks for
// runtime permissions and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.ObservableEmitter;

public class PermissionRequestFragment extends Fragment {

    private static final int REQUEST_CODE = 42;

    private ObservableEmitter<Boolean> pending;

    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        pending = emitter;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        ObservableEmitter<Boolean> emitter = pending;
        pending = null;
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
