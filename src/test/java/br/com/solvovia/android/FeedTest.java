/*
 * Robolectric tests of the post list screen, run against the test server that the Screens base
 * class provides. Each test signs users in and seeds posts and comments through the repository,
 * opens a fresh ListPostsActivity and reads the result back as rendered rows, action bar titles,
 * started intents or stored prefs. The helpers must run in order: open() sets the activity field,
 * rows() waits for loading to end and lays out the list, and postAt() depends on that layout.
 */
package br.com.solvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.model.Post;

import br.com.solvovia.android.ui.listchats.ListChatsActivity;
import br.com.solvovia.android.ui.listposts.ListPostsActivity;
import br.com.solvovia.android.ui.newpost.NewPostActivity;
import br.com.solvovia.android.ui.profile.ProfileActivity;

import kotlin.jvm.functions.Function2;

/**
 * Feed tests create their posts before calling open(), so the load that rows() waits for already
 * includes them.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends Screens {
    /**
     * Set by open() and by the second launch in the drawer test. Every helper reads the screen
     * through this field, so open() must run before any of them.
     */
    private ListPostsActivity activity;

    /**
     * setup() takes a new ListPostsActivity through create, start and resume and replaces the
     * field. Calling it again, as the rating and night-mode tests do, leaves the earlier instance
     * behind.
     */
    private ListPostsActivity open() {
        activity = Robolectric.buildActivity(ListPostsActivity.class).setup().get();
        return activity;
    }

    /**
     * Creates a post as whoever is signed in and returns element 0 of the array from answer() as
     * the new post. The raw Function2 cast lets the callback from answer stand in for the
     * repository's Kotlin callback type.
     */
    private Post post(String category, String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("text", text);
        return (Post) answer(cb -> repository().createPost(map, (Function2) cb))[0];
    }

    /**
     * Adds a fixed comment as the signed-in user and ignores the result. Tests only need the
     * comment to exist, because it changes the Following highlight and the Trending order.
     */
    private void comment(Post post) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", post.getId());
        map.put("text", "Comentário");
        answer(cb -> repository().createComment(map, (Function2) cb));
    }

    /** The rows once loading ends: "text" or "text*" for a highlighted post. */
    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.list);
        // A progress bar that is no longer visible marks the end of the load. Reading the list
        // before that could return no rows or old rows.
        waitFor(() -> activity.findViewById(R.id.pb).getVisibility() != View.VISIBLE);
        // RecyclerView creates child views only after a measure and layout pass. The 1000 by 5000
        // box gives the few rows these tests create room to be laid out as children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row is highlighted only when its background is a ColorDrawable equal to
            // colorHighlight. Any other background type makes this cast throw ClassCastException.
            boolean highlight = ((ColorDrawable) row.getBackground()).getColor() == activity.getColor(R.color.colorHighlight);
            rows.add(((TextView) row.findViewById(R.id.item_post_text)).getText() + (highlight ? "*" : ""));
        }
        return rows;
    }

    /**
     * Needs rows() to have laid the list out first, since getChildAt returns only laid-out
     * children. The click must start an activity that carries the tapped post under the "POST"
     * extra.
     */
    private Post postAt(int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        View row = list.getChildAt(position);
        row.performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be read only once.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        return (Post) opened.getSerializableExtra("POST");
    }

    /**
     * Switches the feed's section from the bottom bar. Tests check the switch through the action
     * bar title and rows().
     */
    private void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(id);
    }

    /**
     * Runs a drawer item's action directly, without opening the drawer. Returns the intent it
     * started, or null when it started none.
     */
    private Intent drawer(int id) {
        ((NavigationView) activity.findViewById(R.id.navigation)).getMenu().performIdentifierAction(id, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the latest dialog shown in this test, cast to the AndroidX AlertDialog the screen is
     * expected to use.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensOnHomeWithTheServersPostsAndShowsAFailedLoad() {
        signIn("ana");
        // Posts are created oldest first. Home lists them newest first, so Segundo comes before
        // Primeiro.
        post("Geral", "Primeiro");
        post("Saúde", "Segundo");
        open();
        assertEquals("Início", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("Segundo", "Primeiro"), rows());
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());

        // With the server stopped the next reload fails. The test expects the error view and an
        // empty adapter, not the rows from before.
        server.stop();
        activity.getPresenter().reload();
        waitFor(() -> activity.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void followingHighlightsUnseenCommentsUntilMarkedRead() {
        signIn("ana");
        Post older = post("Geral", "Antigo");
        post("Geral", "Recente");
        open();
        tab(R.id.bottom_nav_following);
        assertEquals("Seguindo", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("Recente", "Antigo"), rows());

        // Bia comments on Ana's older post. Ana then signs back in, so the reload runs with her
        // token and finds a comment she has not read.
        signIn("bia");
        comment(older);
        signIn("ana");
        ((SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh)).setRefreshing(true);
        activity.getPresenter().reload();
        // The newly commented post moves to the top and carries the highlight marker "*".
        assertEquals(List.of("Antigo*", "Recente"), rows());

        shadowOf(activity).clickMenuItem(R.id.menu_mark_read);
        // The highlight clears only after the mark-read request returns and the list redraws, so
        // rows() is polled through waitFor instead of being read once.
        waitFor(() -> rows().equals(List.of("Recente", "Antigo")));
    }

    @Test
    public void trendingPutsTheMostCommentedFirst() {
        signIn("ana");
        Post commented = post("Geral", "Comentado");
        post("Geral", "Quieto");
        comment(commented);
        open();
        tab(R.id.bottom_nav_trending);
        assertEquals("Em alta", activity.getSupportActionBar().getTitle());
        // With one comment against none, Comentado comes first even though Quieto was created
        // after it.
        assertEquals(List.of("Comentado", "Quieto"), rows());
    }

    @Test
    public void filterSetsTheCategoryOnHomeOnly() {
        signIn("ana");
        post("Geral", "Do geral");
        post("Saúde", "Da saúde");
        open();
        // Called only for its wait, so the filter menu acts on a loaded screen.
        rows();
        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        // Position 1 of the category dialog is expected to be Saúde, matching the title checked
        // next.
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals("Saúde", activity.getSupportActionBar().getTitle());
        assertEquals(List.of("Da saúde"), rows());

        tab(R.id.bottom_nav_trending);
        // On Trending the category chosen on Home no longer filters, so both posts show. Opening
        // the filter there shows the txt_alert_filter snackbar instead of a dialog.
        assertEquals(List.of("Da saúde", "Do geral"), rows());
        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        assertEquals(activity.getString(R.string.txt_alert_filter), snackbar(activity));
    }

    @Test
    public void postsWriteAndReloadOpenTheirScreens() {
        signIn("ana");
        post("Geral", "Um");
        open();
        // Called for its wait and layout, because postAt reads laid-out children.
        rows();
        Post opened = postAt(0);
        assertEquals("Um", opened.getText());

        shadowOf(activity).clickMenuItem(R.id.menu_write);
        Intent write = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), write.getComponent().getClassName());

        // A post made after the screen opened appears only once the write screen's result arrives
        // with ACTION_RELOAD set. The -1 result code is Activity.RESULT_OK.
        post("Geral", "Dois");
        shadowOf(activity).receiveResult(write, -1, new Intent().putExtra("ACTION_RELOAD", true));
        assertEquals(List.of("Dois", "Um"), rows());
    }

    @Test
    public void drawerOpensProfileChatsAndSharing() {
        // Nobody is signed in yet, so the header shows Visitante. The header, private messages and
        // edit each lead to ProfileActivity.
        open();
        TextView header = ((NavigationView) activity.findViewById(R.id.navigation)).getHeaderView(0).findViewById(R.id.nav_header_name);
        assertEquals("Visitante", header.getText().toString());
        header.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), drawer(R.id.nav_private).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), drawer(R.id.nav_edit).getComponent().getClassName());

        // A new activity is built after signing in and storing the name. The header name and the
        // private-messages target are checked on that new screen, not on the one already open.
        signIn("ana");
        App.Companion.getPrefs().setUserName("Ana");
        ActivityController<ListPostsActivity> again = Robolectric.buildActivity(ListPostsActivity.class).setup();
        activity = again.get();
        header = ((NavigationView) activity.findViewById(R.id.navigation)).getHeaderView(0).findViewById(R.id.nav_header_name);
        assertEquals("Ana", header.getText().toString());
        assertEquals(ListChatsActivity.class.getName(), drawer(R.id.nav_private).getComponent().getClassName());

        // Share and both email items wrap their real send intent in EXTRA_INTENT, and the test
        // unwraps it to check the action and subject.
        Intent share = drawer(R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Intent email = drawer(R.id.nav_send_email).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(activity.getString(R.string.txt_nav_send_email), email.getStringExtra(Intent.EXTRA_SUBJECT));
        email = drawer(R.id.nav_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.txt_nav_feedback), email.getStringExtra(Intent.EXTRA_SUBJECT));

        // Rate shows a confirmation dialog. waitFor(() -> true) gives the positive button's work a
        // turn to run before the store intent is read.
        drawer(R.id.nav_rate);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=br.com.solvovia.android", store.getDataString());
    }

    @Test
    public void nightModeSwitchStoresTheChoice() {
        open();
        Switch night = (Switch) ((NavigationView) activity.findViewById(R.id.navigation)).getMenu()
                .findItem(R.id.nav_night_mode).getActionView();
        assertFalse(night.isChecked());
        // Turning the switch on stores night mode and sets the delegate's local mode. The second
        // open() checks that a fresh screen starts in night ui mode from the stored choice.
        night.setChecked(true);
        assertTrue(App.Companion.getPrefs().isNightMode());
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
        open();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void everyFifthLaunchAsksForARatingUntilRatedAndStoresThePushToken() {
        for (int launch = 1; launch <= 4; launch++) {
            // Clearing the latest dialog before each launch means every one of the first four
            // launches must show no dialog at all.
            ShadowDialog.reset();
            open();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The push token is expected to be stored by these launches.
        assertFalse(App.Companion.getPrefs().getPushToken().isEmpty());
        // The fifth launch shows the rating prompt, and accepting it marks the app as rated.
        open();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertTrue(App.Companion.getPrefs().isRated());
        // A count of 9 puts the next launch on a rating turn. The null dialog then shows that
        // being rated stops the prompt.
        App.Companion.getPrefs().setLaunchCount(9);
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

}
