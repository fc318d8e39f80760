/*
 * Robolectric tests of NewReportActivity, opened with a Report extra that names the reported user
 * and an optional content. Users are created on the test server through Repository.registerTokens
 * in signInAs. The last user signed in is the one whose token and permission sit in the
 * preferences, so that user is the reporter. The done button sends the reason, and the server's
 * private reports list, read by reflection, shows what arrived. A moderator's menu adds a
 * blacklist item, and blacklisting is checked by the banned user's next call being refused.
 */
package br.com.solvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.model.Report;
import app.model.User;
import br.com.solvovia.android.ui.newreport.NewReportActivity;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends Screens {
    @Test
    public void sendsTheReportAndThanks() {
        // Bob is signed in only to create him on the server and learn his id; ana, signed in last,
        // is the one who reports.
        User bob = signInAs("bob");
        signInAs("ana");
        NewReportActivity activity = open(bob, "post de bob");
        // The title is built from the reported user's name.
        assertEquals("Denunciar bob", activity.getSupportActionBar().getTitle());

        ((EditText) activity.findViewById(R.id.reason)).setText("ofensivo");
        activity.findViewById(R.id.buttonDone).performClick();
        waitFor(activity::isFinishing);

        assertEquals("Obrigado! Sua denúncia foi enviada", ShadowToast.getTextOfLatestToast());
        List<?> reports = reports();
        assertEquals(1, reports.size());
        // Each stored report's text is matched by substring, so the order of its fields doesn't
        // matter.
        assertTrue(reports.get(0).toString().contains("\"reason\":\"ofensivo\""));
        assertTrue(reports.get(0).toString().contains("\"content\":\"post de bob\""));
        assertTrue(reports.get(0).toString().contains("\"reported_id\":" + bob.getId()));
    }

    @Test
    public void aBlankReasonSendsNothingAndAFailureCanBeRetried() {
        NewReportActivity activity = open(signInAs("bob"), null);
        FloatingActionButton done = activity.findViewById(R.id.buttonDone);

        ((EditText) activity.findViewById(R.id.reason)).setText("  ");
        done.performClick();
        waitFor(() -> "Escreva o motivo da denúncia".equals(snackbar(activity)));
        assertTrue(reports().isEmpty());

        // Signed out: the server refuses, its message shows and the button comes back.
        App.Companion.getPrefs().setToken("");
        ((EditText) activity.findViewById(R.id.reason)).setText("spam");
        done.performClick();
        // The button starts hiding as soon as the send begins, before any answer arrives.
        assertTrue(done.isOrWillBeHidden());
        waitFor(() -> "Usuário não identificado".equals(snackbar(activity)));
        // After the refusal the button has to be fully shown again so the user can retry.
        waitFor(() -> done.getVisibility() == View.VISIBLE && !done.isOrWillBeHidden());
        assertFalse(activity.isFinishing());
        assertTrue(reports().isEmpty());
    }

    @Test
    public void aModeratorBlacklistsTheReportedUser() {
        User bob = signInAs("bob");
        String bobToken = bob.getToken();
        signInAs("ana");
        NewReportActivity asUser = open(bob, null);
        // For ana, an ordinary member, the blacklist item stays hidden.
        assertFalse(blacklistItem(asUser).isVisible());

        // Mod is the name Screens passes to ApiServer.start, and after signing in as mod the item
        // shows.
        signInAs("mod");
        NewReportActivity activity = open(bob, null);
        assertTrue(blacklistItem(activity).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_blacklist);
        waitFor(() -> "Usuário banido".equals(snackbar(activity)));

        // Posting with bob's own token proves the ban reached the server.
        App.Companion.getPrefs().setToken(bobToken);
        AtomicReference<String> error = new AtomicReference<>();
        HashMap<String, Object> post = new HashMap<>();
        post.put("category", "Geral");
        post.put("text", "de novo");
        repository().createPost(post, (created, e) -> {
            // String.valueOf turns a null error into "null", so the wait also ends on an
            // unexpected success and the assertion below then fails.
            error.set(String.valueOf(e));
            // Kotlin's Function2, called from Java, has to return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> error.get() != null);
        assertEquals("Usuário bloqueado", error.get());
    }

    private static MenuItem blacklistItem(NewReportActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_blacklist);
    }

    private NewReportActivity open(User reported, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewReportActivity.class)
                .putExtra("REPORT", new Report(null, reported, content));
        return Robolectric.buildActivity(NewReportActivity.class, intent).setup().get();
    }

    /** Signs the app in as this Google user through its own Repository, storing what the screens read. */
    private User signInAs(String name) {
        AtomicReference<User> answer = new AtomicReference<>();
        // The google token has the same "google:<email>:<name>" form the other tests use, and no
        // push token is sent.
        repository().registerTokens("google:" + name + "@example.com:" + name, "", (user, e) -> {
            answer.set(user);
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> answer.get() != null);
        User user = answer.get();
        App.Companion.getPrefs().setToken(user.getToken());
        // The permission is stored along with the token because the screen reads both from the
        // preferences.
        App.Companion.getPrefs().setPermission(user.getPermission());
        return user;
    }

    private List<?> reports() {
        try {
            // The server's received reports sit in a private field named reports.
            Field field = server.getClass().getDeclaredField("reports");
            field.setAccessible(true);
            return (List<?>) field.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

}
