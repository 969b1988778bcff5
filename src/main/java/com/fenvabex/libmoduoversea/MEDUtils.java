/*
 * Counts rewarded ad shows during the first 24 hours after first launch. It logs Facebook events
 * at exactly the 5th, 10th, 15th and 20th show. The counter and the first-launch time live in the
 * "fb_action" preferences, and MDOverseaModule writes the timestamp.
 */
package com.fenvabex.libmoduoversea;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.SPUtils;

public class MEDUtils {
    private static final String SP_TAG = "fb_action";
    private static final String SP_TAG_ACTION = "fb_action_time";
    private static final String SP_TAG_COUNT_ACTION = "fb_action_count";

    private static final String IPU_ACTION_5 = "IPU_5";
    private static final String IPU_ACTION_10 = "IPU_10";
    private static final String IPU_ACTION_15 = "IPU_15";
    private static final String IPU_ACTION_20 = "IPU_20";

    /**
     * Created on first use and reused afterwards.
     */
    private static AppEventsLogger logger = null;

    public static void sendFaceBookIPUAction(Activity mActivity) {
        int adShowCount = SPUtils.getInstance(SP_TAG).getInt(SP_TAG_COUNT_ACTION, 0);
        // Shows after the 24-hour window are neither counted nor logged.
        if (!isWithinMinutesOfFirstLaunch(24 * 60)) return;
        adShowCount++;
        // The count is stored before the Facebook check, so a milestone reached while Facebook is
        // uninitialized is not logged later.
        SPUtils.getInstance(SP_TAG).put(SP_TAG_COUNT_ACTION, adShowCount);
        if (FacebookSdk.isInitialized()) {
            if (logger == null) {
                logger = AppEventsLogger.newLogger(mActivity);
            }
            switch (adShowCount) {
                case 5:
                    logger.logEvent(IPU_ACTION_5);
                    break;
                case 10:
                    logger.logEvent(IPU_ACTION_10);
                    break;
                case 15:
                    logger.logEvent(IPU_ACTION_15);
                    break;
                case 20:
                    logger.logEvent(IPU_ACTION_20);
                    break;
            }
        } else {
            LogUtils.D("Face book is NOT initialized");
        }
    }

    /**
     * With 1440 minutes the limit is 86,400,000 ms; the 60L keeps the product in long. If no
     * timestamp was ever stored, changeTime is the full epoch time and the result is false.
     */
    private static boolean isWithinMinutesOfFirstLaunch(int minutes) {
        long firstActionTime = SPUtils.getInstance(SP_TAG).getLong(SP_TAG_ACTION, 0);
        long changeTime = System.currentTimeMillis() - firstActionTime;
        LogUtils.D("total time is :" + firstActionTime + "changeTime=" + changeTime);
        if (changeTime < minutes * 60L * 1000L) {
            return true;
        }
        return false;
    }
}
