/*
 * Runs a Facebook login and reports the outcome to native code as message 7551: the access token
 * on success, or an empty string on cancel or error. The constructor registers the callback with
 * LoginManager, and startLogin opens the login flow. The hosting activity must then pass its
 * activity results to facebookLoginResult, so the CallbackManager can route them to that callback.
 */
package com.fenvabex.libmoduoversea.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

import wj.utils.WJUtils;

public class FBFaceBookLogin {
    private final Activity mActivity;
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FBFaceBookLogin(Activity activity) {
        this.mActivity = activity;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                WJUtils.sendMessageToCpp(7551, 0, loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                WJUtils.sendMessageToCpp(7551, 0, "");
            }

            @Override
            public void onError(FacebookException error) {
                WJUtils.sendMessageToCpp(7551, 0, "");
            }
        });
    }

    public void startLogin() {
        LoginManager.getInstance().logInWithReadPermissions(mActivity, Collections.singletonList("public_profile"));
    }

    public void facebookLoginResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
