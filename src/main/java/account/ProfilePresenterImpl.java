/*
 * Drives the profile screen through two steps. First, a Google sign-in whose account token is
 * traded with the server for the app's own user. Second, a name-and-age form that updates that
 * user. Each server call sets the loading flag before it starts and clears it first thing in its
 * callback. setLoading copies every change to the view, so the save progress matches isLoading.
 * What the server answers is kept in the shared UserPreferences from App, which logout clears
 * again.
 */
package account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import br.com.solvovia.android.App;
import br.com.solvovia.android.R;

import core.UserPreferences;

import data.source.Repository;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ProfilePresenterImpl implements ProfilePresenter {
    private final ProfileView view;
    private final Repository repository;
    private final GoogleSignInClient signInClient;
    /**
     * Written only through setLoading, so it never differs from what the view shows.
     */
    private boolean loading;

    public ProfilePresenterImpl(ProfileView view, Repository repository, GoogleSignInClient signInClient) {
        this.view = view;
        this.repository = repository;
        this.signInClient = signInClient;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public GoogleSignInClient getSignInClient() {
        return signInClient;
    }

    @Override
    public void handleSignIn(GoogleSignInAccount account) {
        setLoading(true);
        UserPreferences prefs = App.Companion.getPrefs();
        repository.registerTokens(account.getIdToken(), prefs.getPushToken(), (user, error) -> {
            setLoading(false);
            // Any failure, with or without an error text, shows the same login message; the error
            // itself is not shown.
            if (user == null) {
                view.showMessageRes(R.string.txt_error_login);
            } else {
                prefs.setToken(user.getToken());
                prefs.setUserName(user.getName() == null ? "" : user.getName());
                prefs.setPermission(user.getPermission());
                view.showNameStep();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void saveProfile(String name, String age) {
        // A blank name stops here, before loading is set, so nothing is sent and no progress
        // appears.
        if (StringsKt.isBlank(name)) {
            view.showMessageRes(R.string.txt_error_name);
            return;
        }
        setLoading(true);
        repository.updateProfile(name, age, (success, error) -> {
            setLoading(false);
            if (success) {
                App.Companion.getPrefs().setUserName(name);
                view.close();
            } else if (error != null) {
                view.showSnackbar(error);
            } else {
                view.showMessageRes(R.string.txt_error_send);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void logout() {
        signInClient.signOut();
        App.Companion.getPrefs().clearUser();
        view.showLoginStep();
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        view.setSaveLoading(loading);
    }
}
