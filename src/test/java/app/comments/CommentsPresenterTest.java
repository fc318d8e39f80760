package app.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.filter.PostFilter;
import app.model.Comment;
import app.model.Post;
import br.com.solvovia.android.App;
import br.com.solvovia.android.R;
import br.com.solvovia.android.Screens;
import core.AppDependencies;
import data.source.Repository;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The comment presenter's rules, against the server stand-in through the app's Repository. */
@RunWith(RobolectricTestRunner.class)
public class CommentsPresenterTest extends Screens {
    private final List<String> events = new ArrayList<>();

    @Test
    public void countsOnlyOthersNewCommentsAndMarksThePostRead() {
        String ana = server.signIn("google:ana@localhost:ana");
        String bia = server.signIn("google:bia@localhost:bia");
        String caio = server.signIn("google:caio@localhost:caio");
        int postId = post(ana, "Olá").getId();
        comment(caio, postId, "primeiro");
        comment(bia, postId, "segundo");
        assertTrue(followed(caio, postId).getHighlight());

        Post post = followed(caio, postId);
        CommentsPresenterImpl presenter = new CommentsPresenterImpl(view(), repo(), post);
        presenter.startPolling();
        waitFor(() -> events.contains("refreshing false"));
        assertEquals(List.of("shown [primeiro, segundo]", "new comments", "refreshing false"), events);
        assertEquals(2, post.getCommentsCount());
        assertEquals(2, post.getLastCommentsCount());

        presenter.sendComment("terceiro");
        waitFor(() -> events.contains("added terceiro"));
        assertEquals(3, post.getCommentsCount());
        assertEquals(3, post.getLastCommentsCount());

        comment(bia, postId, "quarto");
        App.Companion.getPrefs().setToken(caio);
        events.clear();
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        waitFor(() -> events.contains("refreshing false"));
        assertEquals(List.of("shown [quarto]", "new comments", "refreshing false"), events);
        assertEquals(4, post.getCommentsCount());
        assertEquals(4, post.getLastCommentsCount());
        presenter.stopPolling();
        assertFalse(followed(caio, postId).getHighlight());
    }

    @Test
    public void dropsAnAnswerThatArrivesWhenNotPollingAndLoadsOnStart() {
        String ana = server.signIn("google:ana@localhost:ana");
        Post post = post(ana, "Olá");
        comment(ana, post.getId(), "oi");
        CommentsPresenterImpl presenter = new CommentsPresenterImpl(view(), repo(), post);
        presenter.loadComments();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertEquals(List.of(), events);

        presenter.startPolling();
        waitFor(() -> events.contains("refreshing false"));
        assertTrue(events.contains("shown [oi]"));
    }

    @Test
    public void showsTheServersRefusalsAndChangesNothing() {
        String ana = server.signIn("google:ana@localhost:ana");
        String bia = server.signIn("google:bia@localhost:bia");
        Post post = post(ana, "Olá");
        Comment comment = comment(ana, post.getId(), "da ana");
        App.Companion.getPrefs().setToken(bia);
        CommentsPresenterImpl presenter = new CommentsPresenterImpl(view(), repo(), post);

        presenter.sendComment("  ");
        presenter.deleteComment(comment);
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("snackbar Sem permissão para apagar este comentário", "error " + R.string.txt_error_delete), events);

        events.clear();
        presenter.delete();
        waitFor(() -> events.size() == 2);
        assertEquals(List.of("snackbar Sem permissão para apagar este post", "error " + R.string.txt_error_delete), events);
        assertEquals(1, CommentsPresenterTest.<List<Comment>>await(bia,
                done -> repo().getComments(post.getId(), 0, done)).size());

        events.clear();
        CommentsPresenterTest.<Boolean>await(ana, done -> repo().delete(post, done));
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
            public void clearInput(String text) { }
            public void scrollToBottom() { }
            public void showErrorMessage(int resId) { events.add("error " + resId); }
            public void setRefreshing(boolean refreshing) { events.add("refreshing " + refreshing); }
        };
    }

    private static Repository repo() {
        return AppDependencies.INSTANCE.provideRepository(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(String token, Consumer<Function2<T, String, Unit>> call) {
        App.Companion.getPrefs().setToken(token);
        AtomicReference<Object[]> answer = new AtomicReference<>();
        call.accept((result, error) -> {
            answer.set(new Object[] {result, error});
            return Unit.INSTANCE;
        });
        waitFor(() -> answer.get() != null);
        return (T) answer.get()[0];
    }

    private static Post post(String token, String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", "Geral");
        map.put("text", text);
        return CommentsPresenterTest.<Post>await(token, done -> repo().createPost(map, done));
    }

    private static Comment comment(String token, int postId, String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("text", text);
        return CommentsPresenterTest.<Comment>await(token, done -> repo().createComment(map, done));
    }

    /** The post as the following section gives it, from the app's local store. */
    private static Post followed(String token, int postId) {
        List<Post> posts = CommentsPresenterTest.<List<Post>>await(token,
                done -> repo().getPosts(PostFilter.FOLLOWING, null, done));
        return posts.stream().filter(p -> p.getId() == postId).findFirst().get();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
