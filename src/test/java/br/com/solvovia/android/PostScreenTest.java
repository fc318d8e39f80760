/*
 * Robolectric tests of the single-post screen, run against the test server with three users whose
 * tokens are switched in prefs to act as author, reader or commenter. Data is created through
 * repository calls and checked back through repository reads or raw HTTP GETs. The screen is
 * driven by row clicks, option dialogs and toolbar menu items. The tests cover loading the post
 * with its comments, polling while the screen is started, sending, replying, deleting, chatting,
 * reporting, unfollowing, and which users see the delete item.
 */
package br.com.solvovia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.filter.PostFilter;
import app.model.Chat;
import app.model.Comment;
import app.model.Post;
import app.model.Report;
import br.com.solvovia.android.ui.chat.ChatActivity;
import br.com.solvovia.android.ui.newreport.NewReportActivity;
import br.com.solvovia.android.ui.post.PostActivity;
import br.com.solvovia.android.ui.profile.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class PostScreenTest extends Screens {
    /**
     * Tokens returned by server.signIn. They are null until users() runs, so each test calls it
     * first.
     */
    private String ana, bia, caio;

    /**
     * The "google:email:name" strings set the display names that assertions later read, such as
     * "ana" and "caio".
     */
    private void users() {
        ana = server.signIn("google:ana@localhost:ana");
        bia = server.signIn("google:bia@localhost:bia");
        caio = server.signIn("google:caio@localhost:caio");
    }

    @Test
    public void opensThePostWithItsCommentsAndPollsWhileVisible() {
        users();
        Post post = postAs(ana, "Olá a todos");
        commentAs(bia, post.getId(), "Oi, Ana");
        commentAs(ana, post.getId(), "Oi, Bia");
        // Opened as caio, a third user, so name colors can be compared between the post's author
        // and another commenter.
        ActivityController<PostActivity> controller = controller(caio, post);
        PostActivity activity = controller.get();
        // A count of 3 means row 0 holds the post itself, followed by its two comments in the
        // order they were created.
        waitFor(() -> count(activity) == 3);

        assertEquals("Olá a todos", text(row(activity, 0), R.id.item_comment_text));
        assertEquals("Oi, Ana", text(row(activity, 1), R.id.item_comment_text));
        assertEquals("Oi, Bia", text(row(activity, 2), R.id.item_comment_text));
        // Rows by the post's author (ana, rows 0 and 2) are expected in colorTextMain, and bia's
        // comment in colorAccent.
        int highlight = ContextCompat.getColor(activity, R.color.colorTextMain);
        assertEquals(highlight, nameColor(row(activity, 0)));
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), nameColor(row(activity, 1)));
        assertEquals(highlight, nameColor(row(activity, 2)));
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());

        // The scroll button is hidden first, so a new comment arriving by polling can be seen to
        // show it again.
        View fab = activity.findViewById(R.id.fab_scroll);
        fab.setVisibility(View.GONE);
        commentAs(bia, post.getId(), "Mais um");
        // Puts caio back as the stored token before the poll runs.
        App.Companion.getPrefs().setToken(caio);
        // Advancing the main looper by 25 seconds brings the next poll due. Its reply still has to
        // arrive, hence the waitFor that follows.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        waitFor(() -> count(activity) == 4);
        assertEquals("Mais um", text(row(activity, 3), R.id.item_comment_text));
        assertEquals(View.VISIBLE, fab.getVisibility());

        // After stop() polling must halt. Another 25 seconds plus sleepAndIdle must leave the
        // count at 4, even though the server now has a fifth entry.
        controller.stop();
        commentAs(bia, post.getId(), "Depois de sair");
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        sleepAndIdle();
        assertEquals(4, count(activity));
    }

    @Test
    public void sendsACommentWhenSignedIn() {
        users();
        Post post = postAs(ana, "Olá");
        PostActivity activity = open(bia, post);
        EditText input = activity.findViewById(R.id.comment_text);

        // Blank input sends nothing: the list keeps only the post, and the server has no comments.
        input.setText("   ");
        activity.findViewById(R.id.comment_send).performClick();
        sleepAndIdle();
        assertEquals(1, count(activity));
        assertEquals(0, comments(post.getId()).size());

        input.setText("Bem-vinda");
        activity.findViewById(R.id.comment_send).performClick();
        // The input clears as soon as send is tapped, before the server answers.
        assertEquals("", input.getText().toString());
        waitFor(() -> count(activity) == 2);
        assertEquals("Bem-vinda", text(row(activity, 1), R.id.item_comment_text));
        assertEquals(1, comments(post.getId()).size());

        // With the post deleted the server refuses the comment. The typed text is put back into
        // the input, the server's message is shown and the list stays at 2.
        deletePost(ana, post);
        App.Companion.getPrefs().setToken(bia);
        input.setText("Perdido");
        activity.findViewById(R.id.comment_send).performClick();
        waitFor(() -> "Perdido".equals(input.getText().toString()));
        assertEquals("Post não encontrado", snackbar(activity));
        assertEquals(2, count(activity));
    }

    @Test
    public void sendingSignedOutOpensTheProfile() {
        users();
        Post post = postAs(ana, "Olá");
        // With an empty token, sending opens the profile instead of posting.
        PostActivity activity = open("", post);
        send(activity, "Oi");
        assertStarted(activity, ProfileActivity.class);
    }

    @Test
    public void repliesToACommentAndCancelsAReply() {
        users();
        Post post = postAs(ana, "Olá");
        Comment first = commentAs(ana, post.getId(), "Primeiro");
        PostActivity activity = open(bia, post);
        waitFor(() -> count(activity) == 2);
        TextView bar = activity.findViewById(R.id.comment_reply);

        // Option 0 on a comment starts a reply, and the bar shows the target as "name: text".
        choose(row(activity, 1), 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("ana: Primeiro", bar.getText().toString());
        send(activity, "Respondendo");
        waitFor(() -> count(activity) == 3);
        // In the server's list index 1 is the new comment, and its reply field points at the first
        // comment's id.
        assertEquals(first.getId(), comments(post.getId()).get(1).getReply().getId());
        View reply = row(activity, 2);
        assertEquals(View.VISIBLE, reply.findViewById(R.id.item_comment_reply).getVisibility());
        assertEquals("ana: Primeiro", text(reply, R.id.item_comment_reply));
        assertEquals(View.GONE, bar.getVisibility());

        // The reply is started again and then cancelled by tapping the bar, so the next comment is
        // sent with no reply target.
        choose(row(activity, 1), 0);
        bar.performClick();
        assertEquals(View.GONE, bar.getVisibility());
        send(activity, "Sem resposta");
        waitFor(() -> count(activity) == 4);
        assertNull(comments(post.getId()).get(2).getReply());
        assertEquals(View.GONE, row(activity, 3).findViewById(R.id.item_comment_reply).getVisibility());
    }

    @Test
    public void deletesOwnCommentAfterConfirming() {
        users();
        Post post = postAs(ana, "Olá");
        commentAs(bia, post.getId(), "Meu comentário");
        PostActivity activity = open(bia, post);
        waitFor(() -> count(activity) == 2);

        // On the user's own comment option 1 deletes it, and the deletion happens only after the
        // confirmation dialog.
        choose(row(activity, 1), 1);
        confirm();
        waitFor(() -> count(activity) == 1);
        assertEquals(0, comments(post.getId()).size());
    }

    @Test
    public void chatsWithOrReportsAnotherUsersComment() {
        users();
        Post post = postAs(ana, "Olá");
        Comment comment = commentAs(caio, post.getId(), "Ofensivo");
        PostActivity activity = open(bia, post);
        waitFor(() -> count(activity) == 2);

        // On another user's comment option 1 opens a chat addressed to its author, and option 2
        // opens a report carrying the author's name and the comment text.
        choose(row(activity, 1), 1);
        Intent chat = assertStarted(activity, ChatActivity.class);
        assertEquals(comment.getUser().getId(), ((Chat) chat.getSerializableExtra("CHAT")).getTo().getId());
        choose(row(activity, 1), 2);
        Report report = (Report) assertStarted(activity, NewReportActivity.class).getSerializableExtra("REPORT");
        assertEquals("caio", report.getReported().getName());
        assertEquals("Ofensivo", report.getContent());

        // Signed out, both options lead to ProfileActivity instead.
        App.Companion.getPrefs().setToken("");
        choose(row(activity, 1), 1);
        assertStarted(activity, ProfileActivity.class);
        choose(row(activity, 1), 2);
        assertStarted(activity, ProfileActivity.class);
    }

    @Test
    public void deletesThePostForItsAuthorOrAModerator() {
        users();
        Post own = postAs(ana, "Meu post");
        PostActivity activity = open(ana, own);
        // The author sees the delete item. Deleting finishes the screen with RESULT_OK and
        // ACTION_RELOAD, so the feed reloads.
        assertTrue(canDelete(activity));
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        confirm();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("ACTION_RELOAD", false));
        assertEquals("[]", get("posts", ana));

        Post other = postAs(ana, "Outro post");
        // Bia does not see delete on ana's post. After permission 2 is stored in prefs, mod does
        // see it and can delete the post.
        assertFalse(canDelete(open(bia, other)));
        String mod = server.signIn("google:mod@localhost:mod");
        App.Companion.getPrefs().setPermission(2);
        PostActivity byModerator = open(mod, other);
        assertTrue(canDelete(byModerator));
        shadowOf(byModerator).clickMenuItem(R.id.menu_delete);
        confirm();
        waitFor(byModerator::isFinishing);
        assertEquals("[]", get("posts", mod));
    }

    @Test
    public void reportsThePost() {
        users();
        Post post = postAs(ana, "Post ruim");
        PostActivity activity = open(bia, post);
        shadowOf(activity).clickMenuItem(R.id.menu_report);
        Report report = (Report) assertStarted(activity, NewReportActivity.class).getSerializableExtra("REPORT");
        assertEquals("ana", report.getReported().getName());
        assertEquals("Post ruim", report.getContent());

        // Signed out, reporting the post opens the profile instead.
        App.Companion.getPrefs().setToken("");
        shadowOf(activity).clickMenuItem(R.id.menu_report);
        assertStarted(activity, ProfileActivity.class);
    }

    @Test
    public void unfollowsThePostAfterConfirming() {
        users();
        Post post = postAs(ana, "Siga-me");
        commentAs(bia, post.getId(), "Sigo");
        // Commenting makes bia follow the post, as the FOLLOWING section of the posts endpoint
        // shows.
        assertTrue(get("posts?section=FOLLOWING", bia).contains("Siga-me"));
        PostActivity activity = open(bia, post);
        shadowOf(activity).clickMenuItem(R.id.menu_unfollow);
        confirm();
        waitFor(() -> activity.getString(R.string.txt_success_unfollow).equals(snackbar(activity)));
        assertEquals("[]", get("posts?section=FOLLOWING", bia));
    }

    // --- helpers ---

    private static void deletePost(String token, Post post) {
        // Deletes with the given token and waits for the repository callback. The Boolean result
        // is not checked.
        Screens.<Boolean>await(token, done -> repository().delete(post, done));
    }

    /**
     * Reads with whatever token is in prefs at the time of the call. Tests rely on the server
     * returning comments in creation order.
     */
    private static java.util.List<Comment> comments(int postId) {
        return Screens.<java.util.List<Comment>>await(App.Companion.getPrefs().getToken(),
                done -> repository().getComments(postId, 0, done));
    }

    /**
     * The path is appended to server_url, so it may carry a query such as section=FOLLOWING. A
     * non-2xx status fails the test.
     */
    private static String get(String path, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    RuntimeEnvironment.getApplication().getString(R.string.server_url) + path).openConnection();
            connection.setRequestProperty("Authorization", token);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the post as the feed gives it to the user of this token. */
    private static ActivityController<PostActivity> controller(String token, Post created) {
        // The post is taken from the ALL feed as this user, so fields that depend on the viewer
        // come from the server and not from the object created earlier.
        java.util.List<Post> feed = Screens.<java.util.List<Post>>await(token,
                done -> repository().getPosts(PostFilter.ALL, null, done));
        // get() throws NoSuchElementException if the ALL feed does not hold the created post for
        // this user.
        Post post = feed.stream().filter(p -> p.getId() == created.getId()).findFirst().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostActivity.class).putExtra("POST", post);
        ActivityController<PostActivity> controller = Robolectric.buildActivity(PostActivity.class, intent).setup();
        // Waits for the progress bar to be GONE, so callers start once the first load has
        // finished.
        waitFor(() -> controller.get().findViewById(R.id.pb).getVisibility() == View.GONE);
        return controller;
    }

    private static PostActivity open(String token, Post post) {
        return controller(token, post).get();
    }

    private static int count(PostActivity activity) {
        // Counts the adapter's items, not laid-out children, so no layout pass is needed. Item 0
        // is the post itself.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    /** Binds row i of the screen's list into a fresh row view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(PostActivity activity, int i) {
        // Binding into a new holder reads any position without laying out the list. The returned
        // view is detached from the list, so later adapter updates do not change it.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static boolean canDelete(PostActivity activity) {
        // Idling lets any pending menu update run before the item's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_delete).isVisible();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int nameColor(View row) {
        return ((TextView) row.findViewById(R.id.item_comment_username)).getCurrentTextColor();
    }

    /**
     * Only types the text and taps send. Callers do their own waiting.
     */
    private static void send(PostActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.comment_text)).setText(text);
        activity.findViewById(R.id.comment_send).performClick();
    }

    /** Taps a row and picks an entry of its options dialog. */
    private static void choose(View row, int option) {
        row.performClick();
        // The idle after the click lets the options dialog appear, and the one after the item
        // click lets the chosen action run.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, option, option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        // The idle before lets the confirm dialog appear, and the idle after runs what the
        // positive button posted.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent assertStarted(Activity activity, Class<?> screen) {
        // Consumes the next started intent and fails if it targets any screen other than the one
        // given.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Twenty idles with 20 ms sleeps between them give background requests real time to finish and
     * post back. Used where a test asserts that nothing changed, so waitFor has no condition to
     * wait on.
     */
    private static void sleepAndIdle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
