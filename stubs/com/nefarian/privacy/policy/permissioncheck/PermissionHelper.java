// Small working replacement for the privacy library's check: asks for ungranted dangerous permissions.
package com.nefarian.privacy.policy.permissioncheck;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public interface Callback {
        void onResult(boolean allGranted, List<String> deniedList);
    }

    public static void init(Activity activity, Callback callback) {
        PackageManager pm = activity.getPackageManager();
        List<String> denied = new ArrayList<>();
        try {
            for (String permission : pm.getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (pm.getPermissionInfo(permission, 0).getProtection() == PermissionInfo.PROTECTION_DANGEROUS
                        && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (!denied.isEmpty()) activity.requestPermissions(denied.toArray(new String[0]), 1);
        callback.onResult(denied.isEmpty(), denied);
    }
}
