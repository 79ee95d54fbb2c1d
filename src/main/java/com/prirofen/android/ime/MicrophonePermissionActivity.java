/*
 * Asks for the microphone permission and closes itself once the outcome is settled. A fresh start
 * requests RECORD_AUDIO with request code 1. A grant, an empty result or a denial while a
 * rationale may still be shown finishes the activity; a denial with no rationale to show opens a
 * dialog pointing to the system app settings. The settingsShown flag is saved with the instance
 * state, so a recreated activity shows that dialog again instead of asking anew.
 */
package com.prirofen.android.ime;

import D3.l_2;

import app.ui2.SharedHelpersKt;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import app.ime.ui2.MicPermissionClickListener;
import app.ime.ui2.MicPermissionCancelListener;

public final class MicrophonePermissionActivity extends Activity {
    private static final String KEY_SHOWING_SETTINGS = "showingSettings";
    public boolean settingsShown;

    public final void showPermissionDialog() {
        this.settingsShown = true;
        new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert).setTitle("需要麦克风权限").setMessage("请在系统应用设置的“权限”中允许使用麦克风。").setPositiveButton("打开设置", new MicPermissionClickListener(this, 0)).setNegativeButton("取消", new MicPermissionClickListener(this, 1)).setOnCancelListener(new MicPermissionCancelListener(this)).show();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (SharedHelpersKt.hasRecordAudioPermission(this)) {
            finish();
        } else if (bundle != null && bundle.getBoolean(KEY_SHOWING_SETTINGS)) {
            showPermissionDialog();
        } else if (bundle == null) {
            requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 1);
        }
    }

    @Override // android.app.Activity
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        l_2.f(permissions, "permissions");
        l_2.f(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        if (SharedHelpersKt.hasRecordAudioPermission(this)) {
            if (getIntent().getBooleanExtra("fromIme", false)) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this, "已允许录音，再次按麦克风即可开始", 0).show();
            }
            finish();
        } else {
            boolean shouldFinish = true;
            // An empty grantResults keeps shouldFinish true, so an interrupted request simply
            // finishes; otherwise the dialog appears only when no rationale is to be shown.
            if (grantResults.length != 0 && !shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {
                shouldFinish = false;
            }
            if (!shouldFinish) {
                showPermissionDialog();
            } else {
                finish();
            }
        }
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        l_2.f(outState, "outState");
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_SHOWING_SETTINGS, this.settingsShown);
    }
}
