// Small working replacement for the privacy library's permission check: asks for the dangerous
// permissions that the manifest requests and that are not granted yet, and calls back.
package com.nefarian.privacy.policy.permissioncheck;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper extends Fragment {
    public interface Callback {
        void onResult(boolean allGranted, List<String> deniedList);
    }

    private Callback callback;

    public static void init(Activity activity, Callback callback) {
        PackageManager pm = activity.getPackageManager();
        List<String> missing = new ArrayList<>();
        try {
            for (String permission : pm.getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions) {
                if (pm.getPermissionInfo(permission, 0).getProtection() == PermissionInfo.PROTECTION_DANGEROUS
                        && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (missing.isEmpty()) {
            callback.onResult(true, missing);
            return;
        }
        PermissionHelper helper = new PermissionHelper();
        helper.callback = callback;
        activity.getFragmentManager().beginTransaction().add(helper, null).commitNow();
        helper.requestPermissions(missing.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
        }
        callback.onResult(denied.isEmpty(), denied);
    }
}
