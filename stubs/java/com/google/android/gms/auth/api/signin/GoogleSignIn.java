// Stand-in for Google sign-in, which can't be had here: it signs in with a Google account of this
// device (AccountManager, type "com.google") and lets the app's sign-in screen run.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    static final String EXTRA_EMAIL = "email";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity) {
        return new GoogleSignInClient(activity);
    }

    /** The account the sign-in screen answered, or a failed task when it was cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        // A missing email always means cancelled here. Google's reads the intent's status.
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(email));
    }
}
