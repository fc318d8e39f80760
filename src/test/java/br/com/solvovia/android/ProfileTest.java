/*
 * Robolectric tests of ProfileActivity against the test server that Screens starts before each
 * test, checking both the app's stored preferences and the server's private user map. A ViewPager
 * shows page 0 (login) when no app token is stored and page 1 (name and age) once one is. Clicking
 * Login opens a rules dialog. Accepting it starts a sign-in activity for a result, and handing
 * that result back moves the pager to page 1. Saving the name and age finishes the activity, and
 * logout clears the stored user after a confirmation dialog. Every network answer comes back on
 * the main looper, so each check waits through waitFor.
 */
package br.com.solvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import br.com.solvovia.android.ui.profile.ProfileActivity;
import core.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends Screens {
    @Test
    public void signsInAfterTheRulesAndShowsTheNamePage() {
        // The shadow AccountManager gets a Google account, and the assertions below expect both
        // the server's google token and the stored user name to come from it.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("maria@example.com", "com.google"));
        // A push token stored before sign-in is expected to reach the server as the user's
        // fcmToken.
        prefs().setPushToken("push-1");
        ProfileActivity activity = open();
        // Nothing is signed in yet, so the pager starts on the login page.
        assertEquals(0, page(activity));

        Intent signIn = acceptRules(activity);
        // The started intent is handed back as its own result data with RESULT_OK, as if the
        // sign-in screen had finished successfully.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn);
        waitFor(() -> page(activity) == 1);

        // The app token is whatever the server issued, so only its presence is checked.
        assertFalse(prefs().getToken().isEmpty());
        assertEquals("maria", prefs().getUserName());
        assertEquals(1, prefs().getPermission());
        // The server keeps its users in a private map keyed by app token, read here through
        // reflection.
        Object user = field(server, "usersByToken", Map.class).get(prefs().getToken());
        assertEquals("google:maria@example.com:maria", field(user, "googleToken", String.class));
        assertEquals("push-1", field(user, "fcmToken", String.class));
    }

    @Test
    public void aCancelledSignInShowsItsStatusAndStoresNothing() {
        ProfileActivity activity = open();
        // A cancelled result comes with no data, and the screen answers with a toast carrying the
        // status name.
        shadowOf(activity).receiveResult(acceptRules(activity), Activity.RESULT_CANCELED, null);
        waitFor(() -> "SIGN_IN_CANCELLED".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, page(activity));
        assertTrue(prefs().getToken().isEmpty());
    }

    @Test
    public void savesTheNameAndAgeAndCloses() {
        // A token issued directly by the server skips the login flow, so the screen opens on the
        // name page.
        prefs().setToken(server.signIn("google:maria@example.com:maria"));
        ProfileActivity activity = open();
        assertEquals(1, page(activity));

        type(activity, R.id.profile_name, "Maria Silva");
        type(activity, R.id.profile_age, "30");
        activity.findViewById(R.id.button_save_name).performClick();
        waitFor(activity::isFinishing);

        assertEquals("Maria Silva", prefs().getUserName());
        Object user = field(server, "usersByToken", Map.class).get(prefs().getToken());
        assertEquals("Maria Silva", field(user, "name", String.class));
        assertEquals("30", field(user, "age", String.class));
    }

    @Test
    public void theNameTakesLettersAndSpacesUpTo20AndTheAgeTwoDigits() {
        prefs().setToken(server.signIn("google:maria@example.com:maria"));
        ProfileActivity activity = open();
        // The name field's input filters run on setText, so the helper returns the filtered text:
        // the digit and the punctuation are dropped, while the accented letter and the spaces
        // stay.
        assertEquals("José da Silva", type(activity, R.id.profile_name, "José3 da Silva!"));
        // The 24-character name is cut to its first 20 characters, ending at "S".
        assertEquals("Maria Aparecida da S", type(activity, R.id.profile_name, "Maria Aparecida da Silva"));
        assertEquals("12", type(activity, R.id.profile_age, "123"));
    }

    @Test
    public void aBlankOrRefusedSaveShowsAMessageAndStays() {
        prefs().setToken(server.signIn("google:maria@example.com:maria"));
        prefs().setUserName("maria");
        ProfileActivity activity = open();

        // A name made only of spaces counts as blank and is refused before any call to the server.
        type(activity, R.id.profile_name, "  ");
        activity.findViewById(R.id.button_save_name).performClick();
        waitFor(() -> "Escreva seu nome".equals(snackbar(activity)));

        // A token the server doesn't know: it refuses and its message shows.
        prefs().setToken("stale");
        type(activity, R.id.profile_name, "Maria");
        activity.findViewById(R.id.button_save_name).performClick();
        waitFor(() -> "Usuário não identificado".equals(snackbar(activity)));
        assertFalse(activity.isFinishing());
        // Because the refused save changed nothing, the stored name is still the one set before
        // the screen opened.
        assertEquals("maria", prefs().getUserName());
    }

    @Test
    public void logoutAsksThenClearsTheUserAndShowsTheLoginPage() {
        prefs().setToken(server.signIn("google:maria@example.com:maria"));
        prefs().setUserName("maria");
        prefs().setPermission(1);
        ProfileActivity activity = open();

        // Logout only asks for confirmation; nothing is cleared until the dialog's positive button
        // is clicked.
        shadowOf(activity).clickMenuItem(R.id.menu_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> page(activity) == 0);

        // Logging out resets the token and the name to empty strings and the permission to 0.
        assertEquals("", prefs().getToken());
        assertEquals("", prefs().getUserName());
        assertEquals(0, prefs().getPermission());
    }

    private static ProfileActivity open() {
        // setup runs the activity through create, start, resume and visible.
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    /** Clicks Login, accepts the rules and returns the sign-in screen's intent that was started. */
    private static Intent acceptRules(ProfileActivity activity) {
        activity.findViewById(R.id.button_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rules dialog is recognised by its message, which starts with "Respeite".
        assertTrue(((TextView) rules.findViewById(android.R.id.message)).getText().toString().startsWith("Respeite"));
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An always-true condition just idles the main looper once, so the work posted by the
        // click runs before the started intent is read.
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static String type(ProfileActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        // Returns the field's text after its input filters, which can differ from the text passed
        // in.
        return field.getText().toString();
    }

    private static int page(ProfileActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static UserPreferences prefs() {
        // These are the preferences the app holds through its Kotlin companion object, the same
        // instance the activity reads.
        return App.Companion.getPrefs();
    }


    /**
     * Reads a field declared on the owner's own runtime class (not on its superclasses), ignoring
     * its access modifier, and casts the value to the given type.
     */
    private static <T> T field(Object owner, String name, Class<T> type) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return type.cast(field.get(owner));
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchecked, so the test fails at this point.
            throw new AssertionError(e);
        }
    }
}
