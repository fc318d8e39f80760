/*
 * Runs CommentsPresenterImpl against a test server through the app's Repository and records each
 * view call as a text event, so a test can assert the exact order of what the screen was told.
 * Which user the presenter acts as comes from the token in the app's prefs, so a test sets that
 * token to switch users. Answers are awaited by idling the main looper until an event appears. The
 * tests cover comment counts and the post's read mark, answers that arrive while not polling, and
 * refusals from the server.
 */
package app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.filter.PostFilter;
import app.model.Comment;
import app.model.Post;
import br.com.solvovia.android.App;
import br.com.solvovia.android.R;
import br.com.solvovia.android.Screens;
import data.source.Repository;

/** The comment presenter's rules, against the server stand-in through the app's Repository. */
@RunWith(RobolectricTestRunner.class)
public class CommentsPresenterTest extends Screens {
    /**
     * Filled by the view from view(); setLoading, setInputText and scrollToBottom add nothing, so
     * they never appear in expected lists.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void countsOnlyOthersNewCommentsAndMarksThePostRead() {
        String ana = server.signIn("google:ana@localhost:ana");
        String bia = server.signIn("google:bia@localhost:bia");
        String caio = server.signIn("google:caio@localhost:caio");
        int postId = postAs(ana, "Olá").getId();
        commentAs(caio, postId, "primeiro");
        commentAs(bia, postId, "segundo");
        // The post is written by one user and commented on by two others, and the third user's
        // following list shows it as highlighted.
        assertTrue(followed(caio, postId).getHighlight());

        Post post = followed(caio, postId);
        CommentsPresenterImpl presenter = new CommentsPresenterImpl(view(), repository(), post);
        presenter.startPolling();
        waitFor(() -> events.contains("refreshing false"));
        // The first poll shows both comments and reports new ones. The post's count and its
        // last-seen count both become 2.
        assertEquals(List.of("shown [primeiro, segundo]", "new comments", "refreshing false"), events);
        assertEquals(2, post.getCommentsCount());
        assertEquals(2, post.getLastCommentsCount());

        // A comment sent from this screen raises both counts together, so it is never reported as
        // new.
        presenter.sendComment("terceiro");
        waitFor(() -> events.contains("added terceiro"));
        assertEquals(3, post.getCommentsCount());
        assertEquals(3, post.getLastCommentsCount());

        commentAs(bia, postId, "quarto");
        // The viewer's token is set again before the next poll, so the presenter fetches as that
        // user.
        App.Companion.getPrefs().setToken(caio);
        events.clear();
        // Advancing the main looper by 25 seconds brings the next poll due. Only the comment not
        // shown yet appears, and the counts reach 4.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        waitFor(() -> events.contains("refreshing false"));
        assertEquals(List.of("shown [quarto]", "new comments", "refreshing false"), events);
        assertEquals(4, post.getCommentsCount());
        assertEquals(4, post.getLastCommentsCount());
        presenter.stopPolling();
        // After polling stops, the post is no longer highlighted for the viewer.
        assertFalse(followed(caio, postId).getHighlight());
    }

    @Test
    public void dropsAnAnswerThatArrivesWhenNotPollingAndLoadsOnStart() {
        String ana = server.signIn("google:ana@localhost:ana");
        Post post = postAs(ana, "Olá");
        commentAs(ana, post.getId(), "oi");
        CommentsPresenterImpl presenter = new CommentsPresenterImpl(view(), repository(), post);
        // The answer to loadComments arrives while the presenter is not polling. Twenty rounds of
        // idling with 20 ms sleeps, about 400 ms, record no event at all.
        presenter.loadComments();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(List.of(), events);

        // Starting the poll fetches again and shows the comment.
        presenter.startPolling();
        waitFor(() -> events.contains("refreshing false"));
        assertTrue(events.contains("shown [oi]"));
    }

    @Test
    public void showsTheServersRefusalsAndChangesNothing() {
        String ana = server.signIn("google:ana@localhost:ana");
        String bia = server.signIn("google:bia@localhost:bia");
        Post post = postAs(ana, "Olá");
        Comment comment = commentAs(ana, post.getId(), "da ana");
        // The presenter acts as a user who owns neither the post nor the comment.
        App.Companion.getPrefs().setToken(bia);
        CommentsPresenterImpl presenter = new CommentsPresenterImpl(view(), repository(), post);

        // The blank comment adds no event. Only the delete refusal is recorded, first as the
        // server's text and then as the fixed fallback message.
        presenter.sendComment("  ");
        presenter.deleteComment(comment);
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("snackbar Sem permissão para apagar este comentário", "error " + R.string.txt_error_delete), events);

        events.clear();
        presenter.delete();
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("snackbar Sem permissão para apagar este post", "error " + R.string.txt_error_delete), events);
        // The comment is still on the server after both refusals.
        assertEquals(1, Screens.<List<Comment>>await(bia,
                done -> repository().getComments(post.getId(), 0, done)).size());

        events.clear();
        // Once the owner deletes the post, the next poll reports it missing through a snackbar
        // only; onPostDeleted is not called.
        Screens.<Boolean>await(ana, done -> repository().delete(post, done));
        presenter.startPolling();
        waitFor(() -> events.contains("refreshing false"));
        presenter.stopPolling();
        assertEquals(List.of("snackbar Post não encontrado", "refreshing false"), events);
    }

    private CommentsView view() {
        return new CommentsView() {
            public void showSnackbar(String text) { events.add("snackbar " + text); }
            public void showComments(List<Comment> comments) {
                List<String> texts = new ArrayList<>();
                comments.forEach(c -> texts.add(c.getText()));
                events.add("shown " + texts);
            }
            public void onPostDeleted() { events.add("post deleted"); }
            public void notifyNewComments() { events.add("new comments"); }
            public void setLoading(boolean loading) { }
            public void removeComment(Comment comment) { events.add("removed " + comment.getText()); }
            public void addComment(Comment comment) { events.add("added " + comment.getText()); }
            public void setInputText(String text) { }
            public void scrollToBottom() { }
            public void showMessage(int resId) { events.add("error " + resId); }
            public void setRefreshing(boolean refreshing) { events.add("refreshing " + refreshing); }
        };
    }

    /** The post as the following section gives it, from the app's local store. */
    private static Post followed(String token, int postId) {
        // Reads the FOLLOWING filter under the given token and picks the post by id; get() throws
        // when the post is absent, which fails the test.
        List<Post> posts = Screens.<List<Post>>await(token,
                done -> repository().getPosts(PostFilter.FOLLOWING, null, done));
        return posts.stream().filter(p -> p.getId() == postId).findFirst().get();
    }

    private static void sleep() {
        try {
            // Sleeping between idles lets answers from other threads reach the main looper.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
