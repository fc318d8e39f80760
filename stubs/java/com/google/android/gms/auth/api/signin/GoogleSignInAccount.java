// Stand-in for Google sign-in's account (see GoogleSignIn): its id token names the account.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        int at = email.indexOf('@');
        return at < 0 ? email : email.substring(0, at);
    }

    /** "google:" email ":" display name, which the app's server stand-in reads. */
    public String getIdToken() {
        // Plain text, unlike Google's signed JWT.
        return "google:" + email + ":" + getDisplayName();
    }
}
