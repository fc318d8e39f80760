/*
 * Runs sign-in and profile setup as two pages of a LayoutViewPager, with page 0 holding the login
 * button and page 1 the name and age form. onCreate builds the pager, filters and listeners, then
 * creates the presenter with a repository and a sign-in client. It shows the name page if the
 * themer reports a login and otherwise calls presenter.logout. Logging in passes a Play Services
 * check and a rules dialog before the sign-in intent starts, and its result comes back in
 * onActivityResult, going to presenter.handleSignIn or to an error toast. The presenter drives the
 * screen back through the ProfileView methods.
 */
package br.com.solvovia.android.ui.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.solvovia.android.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import account.NameInputFilter;
import account.ProfilePagerAdapter;
import account.ProfilePresenter;
import account.ProfilePresenterImpl;
import account.ProfileView;


import app.ids.ViewIds;
import core.ActivityThemer;
import core.AppDependencies;
import app.extensions.EditTextUtils;
import app.extensions.ShareUtils;

public final class ProfileActivity extends AppCompatActivity implements ProfileView {
    /**
     * Set at the end of onCreate; every handler reads it through getPresenter when its event
     * fires.
     */
    public ProfilePresenter presenter;

    /**
     * A resolvable status opens the Play Services error dialog, and any other non-success status
     * only shows a fixed toast. Either way the action is not retried, so the user has to tap again
     * once the problem is gone.
     */
    private final void runWhenPlayServicesAvailable(Function0<Unit> callback) {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(this);
        // The callback runs only when Play Services can be used.
        if (isGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
            if (instance.isUserResolvableError(isGooglePlayServicesAvailable)) {
                instance.showErrorDialogFragment(this, isGooglePlayServicesAvailable, 1234);
                return;
            }
            ShareUtils.showToast(this, "Houve um problema com o Google Play Services", Toast.LENGTH_SHORT);
            return;
        }
        callback.invoke();
    }

    /**
     * The rules dialog is wrapped in a local Function0 so it can be handed to
     * runWhenPlayServicesAvailable and run only after that check passes.
     */
    private static final void onLoginClick(final ProfileActivity activity, View it) {
        // Shows the community rules and starts Google sign-in once they are accepted.
        final class ShowRulesDialog extends Lambda implements Function0 {
            ShowRulesDialog() {
                // Lambda takes the function's arity, zero here, which matches Function0.
                super(0);
            }

			final void showRulesDialog() {
				// No dialog is built on a finishing activity, where it would have no live window.
				if (!activity.isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(R.string.txt_alert_rules_title);
					builder.setMessage(R.string.txt_alert_rules);
					// A null listener means Cancel just dismisses the dialog without signing in.
					builder.setNegativeButton(R.string.txt_alert_rules_cancel, null);
					builder.setPositiveButton(R.string.txt_alert_rules_confirm, new DialogInterface.OnClickListener() {
						public final void onClick(DialogInterface di, int i) {
                            onRulesAccepted(di, i);
                        }
					});
					builder.show();
				}
			}

			final void onRulesAccepted(DialogInterface dialog, int which) {
				// While the presenter reports loading, accepting the rules starts nothing, so a
				// second sign-in cannot begin on top of one already running.
				if (!activity.getPresenter().isLoading()) {
					activity.startActivityForResult(activity.getPresenter().getSignInClient().getSignInIntent(), 1100);
				}
			}

			@Override
			public Object invoke() {
				showRulesDialog();
				// Function0 must return an object, and Unit.INSTANCE is Kotlin's value for no
				// result.
				return Unit.INSTANCE;
			}
		}
        activity.runWhenPlayServicesAvailable(new ShowRulesDialog());
    }

    private static final void onSaveNameClick(ProfileActivity activity, View it) {
        ProfilePresenter presenter = activity.getPresenter();

        // Name and age are handed to the presenter as the raw text typed, the age included.
        EditText nameText = (EditText) activity.findCachedView(ViewIds.profile_name);
        String name = EditTextUtils.textOf(nameText);

        EditText ageText = (EditText) activity.findCachedView(ViewIds.profile_age);
        presenter.saveProfile(name, EditTextUtils.textOf(ageText));
    }

    private static final void onSignInSuccess(ProfileActivity activity, GoogleSignInAccount account) {
        ProfilePresenter presenter = activity.getPresenter();
        presenter.handleSignIn(account);
    }

    /**
     * Only an ApiException carries a sign-in status code; any other exception ends here with
     * nothing shown.
     */
    private static final void onSignInFailure(ProfileActivity activity, Exception it) {
        if (it instanceof ApiException) {
            ApiException apiException = (ApiException) it;
            activity.showSignInError(apiException.getStatusCode());
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Index 0 is the login layout, the first page added in setupViews.
     */
    @Override
    public void showLoginStep() {
        ((LayoutViewPager) findCachedView(ViewIds.view_pager)).setCurrentItem(0);
    }

    /**
     * Index 1 is the name and age form, the second page added in setupViews.
     */
    @Override
    public void showNameStep() {
        ((LayoutViewPager) findCachedView(ViewIds.view_pager)).setCurrentItem(1);
    }

    /**
     * Both buttons read txt_wait while loading and their own labels otherwise; the two conditions
     * are written in opposite order but agree.
     */
    @Override
    public void setSaveLoading(boolean isLoading) {
        ((Button) findCachedView(ViewIds.button_login)).setText(getString(isLoading ? R.string.txt_wait : R.string.txt_profile_login_save));
        ((Button) findCachedView(ViewIds.button_save_name)).setText(getString(!isLoading ? R.string.txt_profile_name_save : R.string.txt_wait));
    }

    public void showSignInError(int statusCode) {
		// Turns the numeric status into its readable constant name for the toast.
		String statusCodeString = GoogleSignInStatusCodes.getStatusCodeString(statusCode);
		ShareUtils.showToast(this, statusCodeString, Toast.LENGTH_LONG);
    }

    private final void setupViews() {
        LayoutViewPager layoutViewPager = (LayoutViewPager) findCachedView(ViewIds.view_pager);
        // Pages are added in the order login, then name, which fixes the indices 0 and 1 used by
        // showLoginStep and showNameStep.
        ProfilePagerAdapter adapter = new ProfilePagerAdapter();
		View loginLayout = findCachedView(ViewIds.layout_login);
		adapter.addPage(loginLayout);
		View profileLayout = findCachedView(ViewIds.layout_name);
		adapter.addPage(profileLayout);
        // The adapter is attached after both pages are added. The filters set next run
        // NameInputFilter and then cap the name at 20 characters, and they cap the age at two
        // characters.
        layoutViewPager.setAdapter(adapter);
        ((EditText) findCachedView(ViewIds.profile_name)).setFilters(
                new InputFilter[]{new NameInputFilter(), new InputFilter.LengthFilter(20)});
        ((EditText) findCachedView(ViewIds.profile_age)).setFilters(
                new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(2)});
		Button btnLogin = (Button) findCachedView(ViewIds.button_login);
		// A final local copy lets the anonymous listeners pass the activity to the static
		// handlers.
		final ProfileActivity activity = this;
		btnLogin.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View view) {
				ProfileActivity.onLoginClick(activity, view);
			}
		});
        ((Button) findCachedView(ViewIds.button_save_name)).setOnClickListener(new View.OnClickListener() {
			public final void onClick(View view) {
				ProfileActivity.onSaveNameClick(activity, view);
			}
		});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1100 is the request code of the Google sign-in intent.
		if (requestCode == 1100) {
			// Runs for every result code, a cancelled sign-in included, because the Task itself
			// reports whether an account came back.
			Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(data);
			final ProfileActivity activity = this;
			signedInAccountFromIntent.addOnSuccessListener(new OnSuccessListener<GoogleSignInAccount>() {
                @Override
                public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                    ProfileActivity.onSignInSuccess(activity, googleSignInAccount);
                }
            });
			signedInAccountFromIntent.addOnFailureListener(new OnFailureListener() {
				@Override
				public final void onFailure(Exception it) {
					ProfileActivity.onSignInFailure(activity, it);
				}
			});
		}
    }

    @Override
    protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_profile);
		setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActivityThemer themer = ActivityThemer.INSTANCE;
		AppCompatDelegate delegate = getDelegate();
		themer.applyTheme(this, delegate, false);
		// Views are wired before the presenter exists; only later clicks read it.
		setupViews();
		AppDependencies appDependencies = AppDependencies.INSTANCE;
		setPresenter(new ProfilePresenterImpl(this, appDependencies.provideRepository(this), appDependencies.provideSignInClient(this)));
		// A user the themer reports as logged in goes straight to the name form; anyone else
		// triggers presenter.logout first.
		if (themer.isLoggedIn()) {
			showNameStep();
		} else {
			getPresenter().logout();
		}
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_profile, menu);
		return true;
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item returns true; home closes the screen and logout asks for confirmation first.
		switch (item.getItemId()) {
            case android.R.id.home: {
			    finish();
                break;
            }
            case R.id.menu_logout: {
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.txt_alert_confirm_title);
                    builder.setMessage(R.string.txt_alert_logout);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            // Logout runs only on OK; Cancel's null listener just closes the
                            // dialog.
                            ProfileActivity.this.getPresenter().logout();
                        }
                    });
                    builder.show();
                }
                break;
            }
        }
		return true;
    }

    // Generic

    @Override
    public void showSnackbar(String str) {
        Snackbar.make((CoordinatorLayout) findCachedView(ViewIds.coordinator), str, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showMessageRes(int resId) {
		String string = getString(resId);
		showSnackbar(string);
    }

    /**
     * Same per-id memo of findViewById as on the post screen: misses are not stored and are looked
     * up again on the next call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                cache.put(id, findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    public ProfilePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
}
