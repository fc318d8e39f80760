package account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public interface ProfilePresenter {
    /** True while a sign-in or a save is waiting for the server. */
    boolean isLoading();

    /**
     * The view starts sign-in with this client, and logout signs out the same one.
     */
    GoogleSignInClient getSignInClient();

    /** Sends the signed-in account's token and the push token, and stores the answered user. */
    void handleSignIn(GoogleSignInAccount account);

    /**
     * A blank name is refused before any request is made.
     */
    void saveProfile(String name, String age);

    /** Signs out and clears the stored user. */
    void logout();
}
