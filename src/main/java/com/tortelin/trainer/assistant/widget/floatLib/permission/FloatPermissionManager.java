package com.tortelin.trainer.assistant.widget.floatLib.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * The permission to draw the floating heart-rate window over other apps. Without it the user is
 * asked (once per dialog) to open the system setting that grants it.
 */
public class FloatPermissionManager {

    private AlertDialog dialog;

    private FloatPermissionManager() {
    }

    private static class Holder {
        private static final FloatPermissionManager INSTANCE = new FloatPermissionManager();
    }

    public static FloatPermissionManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(activity);
    }

    /**
     * True when the window may be shown now. Otherwise a dialog offers to open the setting, and
     * false is returned; the caller tries again later.
     */
    public boolean applyFloatWindow(final Activity activity) {
        if (activity == null) {
            return false;
        }
        if (checkPermission(activity)) {
            return true;
        }
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return false;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("开启悬浮窗权限")
                .setMessage("训练时显示实时心率悬浮窗，需要开启悬浮窗权限，是否前往设置？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (Exception ignored) {
                            // No settings screen for it on this device.
                        }
                    }
                })
                .create();
        dialog.show();
        return false;
    }
}
