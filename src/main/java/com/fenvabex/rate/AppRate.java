/*
 * Counts launches in the app_rate preferences and shows a rating dialog from the fifth launch on,
 * until the user opts out. Rate opts out and opens the store page for this package. No only opts
 * out. Later changes nothing, so the dialog comes back on the next launch.
 * showRateDialogImmediately can also be called directly, and it ignores both the count and the
 * opt-out.
 */
package com.fenvabex.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.fenvabex.libmoduoversea.R;
import com.fenvabex.utils.SPUtils;

public class AppRate {
    private static final String SP_TAG = "app_rate";
    private static final String SP_LAUNCH_TIMES = "launch_times";
    private static final String SP_OPT_OUT = "opt_out";

    public static void start(Activity activity) {
        SPUtils sp = SPUtils.getInstance(SP_TAG);
        // The count is stored before the check, so the first call stores 1 and the fifth stores 5
        // and shows the dialog. The count keeps growing after that.
        int launchTimes = sp.getInt(SP_LAUNCH_TIMES, 0) + 1;
        sp.put(SP_LAUNCH_TIMES, launchTimes);
        if (launchTimes >= 5 && sp.getInt(SP_OPT_OUT, 0) == 0) {
            showRateDialogImmediately(activity);
        }
    }

    public static void showRateDialogImmediately(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_ok, (dialog, which) -> {
                    optOut();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                })
                .setNeutralButton(R.string.rate_dialog_later, null)
                .setNegativeButton(R.string.rate_dialog_no, (dialog, which) -> optOut())
                .show();
    }

    private static void optOut() {
        SPUtils.getInstance(SP_TAG).put(SP_OPT_OUT, 1);
    }
}
