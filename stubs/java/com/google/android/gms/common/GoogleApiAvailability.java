// Stand-in for Google Play services' availability check, which can't be had here: the stand-in
// sign-in (see GoogleSignIn) needs no Play services, so they always count as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public final class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always success here. Google's checks the device.
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
        return false;
    }
}
