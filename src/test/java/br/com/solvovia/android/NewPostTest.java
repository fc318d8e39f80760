/*
 * Robolectric tests of the new-post screen. A post is sent only with a category, non-blank text
 * and a stored token. Success finishes the screen with RESULT_OK and an ACTION_RELOAD extra, while
 * a refusal from the server keeps the screen open and shows the server's message. The helpers work
 * together: open() stores the token before building the activity, pickCategory picks a row from
 * the category dialog, and get() reads the server's posts over HTTP to check what actually
 * arrived.
 */
package br.com.solvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.solvovia.android.ui.newpost.NewPostActivity;
import br.com.solvovia.android.ui.profile.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class NewPostTest extends Screens {
    @Test
    public void categoryFieldOpensTheCategoriesDialog() {
        // The token is empty, which shows that picking a category needs no sign-in.
        NewPostActivity activity = open("");
        pickCategory(activity, 1);
        assertEquals("Saúde", ((EditText) activity.findViewById(R.id.post_category)).getText().toString());
    }

    @Test
    public void sendsThePostAndAsksTheFeedToReload() {
        // The token returned here is what get() later sends as the Authorization header.
        String token = server.signIn("google:ana@localhost:ana");
        NewPostActivity activity = open(token);
        // Position 2 is expected to be Trabalho, which is checked in the server's JSON below.
        pickCategory(activity, 2);
        ((EditText) activity.findViewById(R.id.post)).setText("Preciso de conselhos");
        activity.findViewById(R.id.fab_send).performClick();
        // Sending is asynchronous, so the test waits for the screen to finish before it reads the
        // result code and intent.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("ACTION_RELOAD", false));
        String posts = get(token);
        assertTrue(posts, posts.contains("\"category\":\"Trabalho\"") && posts.contains("Preciso de conselhos"));
    }

    @Test
    public void sendsNothingWithoutCategoryTextOrSignIn() {
        String token = server.signIn("google:ana@localhost:ana");
        NewPostActivity activity = open(token);
        ((EditText) activity.findViewById(R.id.post)).setText("Sem categoria");
        // No category has been chosen yet, so the category error is expected before any check on
        // the text.
        activity.findViewById(R.id.fab_send).performClick();
        assertEquals(activity.getString(R.string.txt_error_category), snackbar(activity));

        pickCategory(activity, 0);
        ((EditText) activity.findViewById(R.id.post)).setText("  ");
        activity.findViewById(R.id.fab_send).performClick();
        assertEquals(activity.getString(R.string.txt_error_text), snackbar(activity));

        // With the token cleared, sending opens ProfileActivity instead of posting.
        App.Companion.getPrefs().setToken("");
        ((EditText) activity.findViewById(R.id.post)).setText("Anônimo");
        activity.findViewById(R.id.fab_send).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());

        // Idling runs any pending main-thread work first, so the checks show that nothing finished
        // and that no post reached the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("[]", get(token));
    }

    @Test
    public void showsTheServersRefusal() {
        // An unknown token does reach the server, which refuses it. The send button must show
        // again so the user can retry.
        NewPostActivity activity = open("desconhecido");
        pickCategory(activity, 0);
        ((EditText) activity.findViewById(R.id.post)).setText("Olá");
        activity.findViewById(R.id.fab_send).performClick();
        waitFor(() -> "Usuário não identificado".equals(snackbar(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_send).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /**
     * Stores the token before building the screen, so the screen sends with it. Tests can still
     * change it later through prefs.
     */
    private static NewPostActivity open(String token) {
        App.Companion.getPrefs().setToken(token);
        return Robolectric.buildActivity(NewPostActivity.class).setup().get();
    }

    /**
     * The first idle lets the dialog appear, and the second lets the chosen row reach the category
     * field.
     */
    private static void pickCategory(NewPostActivity activity, int position) {
        activity.findViewById(R.id.post_category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * HttpURLConnection.getInputStream throws IOException on a 4xx or 5xx status. That failure,
     * like any other I/O error, fails the test as an AssertionError.
     */
    private static String get(String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    RuntimeEnvironment.getApplication().getString(R.string.server_url) + "posts").openConnection();
            connection.setRequestProperty("Authorization", token);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
