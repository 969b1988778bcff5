/*
 * Runs Google sign-in and reports the account's id token to native code as message 7550, or an
 * empty string when the task fails. startLogin starts the sign-in activity with request code 2.
 * The matching activity result must then be handed to googleResultToken, which reads the account
 * from the result Intent.
 */
package com.fenvabex.libmoduoversea.login;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import wj.utils.WJUtils;

public class FBGoogleLogin {
    private final Activity mActivity;

    public FBGoogleLogin(Activity activity) {
        this.mActivity = activity;
    }

    public void startLogin() {
        mActivity.startActivityForResult(GoogleSignIn.getClient(mActivity, GoogleSignInOptions.DEFAULT_SIGN_IN)
                .getSignInIntent(), 2);
    }

    public void googleResultToken(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        WJUtils.sendMessageToCpp(7550, 0, task.isSuccessful() ? task.getResult().getIdToken() : "");
    }
}
