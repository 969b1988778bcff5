// Stand-in for Facebook's callback manager: the login answer is the result's "access_token".
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    /**
     * Facebook's SDK registers this callback through LoginManager.registerCallback; this stub uses
     * a public field instead.
     */
    public FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE) return false;
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_CANCELED) loginCallback.onCancel();
        else if (token == null) loginCallback.onError(new FacebookException());
        else loginCallback.onSuccess(new LoginResult(new AccessToken(token)));
        return true;
    }
}
