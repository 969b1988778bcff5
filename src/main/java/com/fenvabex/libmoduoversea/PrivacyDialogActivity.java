/*
 * Shows a privacy layout, asks for permissions, then opens the game activity after both the
 * permission callback and a resume have happened. canNext works as a two-step latch: the first
 * event arms it and the second launches and finishes. onPause clears it, so a pause between the
 * two steps requires both events again.
 */
package com.fenvabex.libmoduoversea;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nefarian.privacy.policy.permissioncheck.PermissionHelper;

public class PrivacyDialogActivity extends AppCompatActivity {
    private boolean canNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_dialog);
        requestPermissions();
    }

    private void requestPermissions() {
        PermissionHelper.init(this,(allGranted,deniedList) -> gotoNextAct());
    }

    /**
     * Finds the target activity by name at runtime. If the class is missing, the stack trace is
     * printed and this screen stays open.
     */
    private void gotoNextAct() {
        if(canNext){
            try {
                // Skips a second launch once finish has been called.
                if(isFinishing())return;
                startActivity(new Intent(PrivacyDialogActivity.this, Class.forName("com.fenvabex.AppActivity")));
                finish();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }else{
            canNext = true;
        }
    }

    // Arms canNext, or moves on when the permission callback armed it.
    @Override
    protected void onResume() {
        super.onResume();
        gotoNextAct();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause so a later resume must arm the latch again.
        canNext = false;
    }
}
