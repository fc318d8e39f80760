// Stand-in for Google sign-in's status codes (see GoogleSignIn).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * Unlike the library's class, this stub lacks SIGN_IN_CURRENTLY_IN_PROGRESS (12502).
 */
public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }

    public static String getStatusCodeString(int code) {
        switch (code) {
            case SIGN_IN_FAILED:
                return "SIGN_IN_FAILED";
            case SIGN_IN_CANCELLED:
                return "SIGN_IN_CANCELLED";
            default:
                return CommonStatusCodes.getStatusCodeString(code);
        }
    }
}
