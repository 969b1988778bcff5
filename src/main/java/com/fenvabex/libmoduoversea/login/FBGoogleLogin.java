package com.fenvabex.libmoduoversea.login;

import android.app.Activity;
import android.content.Intent;

import com.fenvabex.libmoduoversea.R;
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
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(mActivity.getString(R.string.default_web_client_id)).build();
        mActivity.startActivityForResult(GoogleSignIn.getClient(mActivity, options).getSignInIntent(), 2);
    }

    /**
     * Sends the ID token to native code as message 7550, "" when there is none.
     */
    public void googleResultToken(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        WJUtils.sendMessageToCpp(7550, 0, task.isSuccessful() ? task.getResult().getIdToken() : "");
    }
}
