/*
 * Shows a top-anchored explanation dialog while asking the system for the permissions named in the
 * launching intent, then reports the outcome and closes. onCreate picks the explanation text,
 * builds the dialog, fires the request and shows the dialog. onRequestPermissionsResult passes 1
 * or 0 to PermissionResultNotifier and finishes. The dialog field is shared by the builder,
 * showDialog and onDestroy.
 */
package com.brabevel.yysdk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;

import androidx.core.app.ActivityCompat;

import com.brabevel.PermissionResultNotifier;
import com.brabevel.sdk.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

public class PermissionsActivity extends Activity {

    public String[] permissions;
    public AlertDialog dialog;
    public String message = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a String array under "permission"; a missing extra gives null, and
        // Arrays.asList then throws.
        permissions = getIntent().getStringArrayExtra("permission");
        List<String> permissionList = Arrays.asList(permissions);
        LogUtil.d("申请权限：" + permissionList.toString());
        // Phone state takes priority over storage when both are requested; with neither, message
        // stays empty and the dialog shows only its title.
        if (permissionList.contains(Manifest.permission.READ_PHONE_STATE)) {
            message = "用于识别设备，保证运营商免流服务，用于账号登录、安全保障等功能";
        } else if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            message = "用户协助用户，记录和保存帐号密码的服务";
        }
        showPermissionDescription();
        // The request code 100101 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, 100101);
        showDialog();
    }

    public void showPermissionDescription() {
        // onCreate runs on the main thread, so this Runnable executes at once and dialog is set
        // before showDialog reads it.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                dialog = new AlertDialog.Builder(PermissionsActivity.this).create();
                dialog.getWindow().setGravity(Gravity.TOP);
                dialog.setTitle("权限使用说明");
                dialog.setMessage(message);
            }
        });
    }

    public void showDialog() {
        if (!isFinishing() && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100101) {
            // Every requested permission must be granted; an empty array, as when the request is
            // interrupted, counts as denied.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted &= grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                PermissionResultNotifier.notifyResult(1);
            } else {
                PermissionResultNotifier.notifyResult(0);
            }
            finish();
        }
    }
}
