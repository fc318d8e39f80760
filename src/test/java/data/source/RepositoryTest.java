/*
 * Exercises Repository's calls to the test server the way the screens make them. Each call goes
 * through answer, which waits on the main looper until the callback fires and returns {result,
 * error, done}. The raw Function2 casts let that single callback shape fit each Repository
 * method's own callback type. The tests cover three things: the stored token being sent with later
 * calls, the server's refusal text being passed through as the error, and every Retrofit callback
 * class completing even when a refusal has an empty body.
 */
package data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.filter.PostFilter;
import app.model.Chat;
import app.model.Post;
import app.model.User;
import app.remote.ActionCallback;
import app.remote.ChatIdCallback;
import app.remote.ChatListCallback;
import app.remote.CommentCallback;
import app.remote.CommentListCallback;
import app.remote.DeleteCommentCallback;
import app.remote.DeletePostCallback;
import app.remote.HideChatCallback;
import app.remote.IdActionCallback;
import app.remote.MessageCallback;
import app.remote.MessageListCallback;
import app.remote.PostCallback;
import app.remote.ReportCallback;
import app.remote.SearchCallback;
import app.remote.UnfollowCallback;
import app.remote.UpdateProfileCallback;

import br.com.solvovia.android.App;
import br.com.solvovia.android.Screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Response;

/** The app's calls to its server, made through Repository as the screens make them. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest extends Screens {
    /**
     * Takes alternating keys and values; an odd number of arguments throws on the last key, and a
     * repeated key keeps its later value.
     */
    private static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void signInAnswersTheUserAndItsTokenIsSentOnEveryCall() {
        // The raw cast drops the generic types so answer's Function2 can be passed where
        // registerTokens expects its own callback type.
        User user = (User) answer(cb -> repository().registerTokens("google:ana@example.com:ana", "push", (Function2) cb))[0];
        assertEquals("ana", user.getName());
        assertEquals(1, user.getPermission());
        // Stored so that the calls below are made as ana.
        App.Companion.getPrefs().setToken(user.getToken());

        Post post = (Post) answer(cb -> repository().createPost(map("category", "Geral", "text", "Oi"), (Function2) cb))[0];
        // The new post comes back marked as the current user's, which shows the stored token was
        // sent with the call.
        assertEquals(true, post.getUser().getCurrent());
        @SuppressWarnings("unchecked")
        List<Post> following = (List<Post>) answer(cb -> repository().getPosts(PostFilter.FOLLOWING, null, (Function2) cb))[0];
        assertEquals(post.getId(), following.get(0).getId());
    }

    @Test
    public void aRefusedCallGivesTheServersErrorText() {
        // Before any sign-in no token is sent, so the server refuses, the result is null and the
        // error is the server's text.
        Object[] refused = answer(cb -> repository().createPost(map("category", "Geral", "text", "Oi"), (Function2) cb));
        assertNull(refused[0]);
        assertEquals("Usuário não identificado", refused[1]);

        signIn("ana");
        Post post = (Post) answer(cb -> repository().createPost(map("category", "Geral", "text", "Oi"), (Function2) cb))[0];
        HashMap<String, Integer> noOne = new HashMap<>();
        // No user has id 99, so the chat can't be created.
        noOne.put("to_id", 99);
        assertEquals("Usuário não encontrado", answer(cb -> repository().createChat(noOne, (Function2) cb))[1]);
        assertEquals("Post não encontrado", answer(cb -> repository().getComments(99, 0, (Function2) cb))[1]);

        signIn("bia");
        // Bia isn't the post's author, so the delete answers false along with the server's reason.
        refused = answer(cb -> repository().delete(post, (Function2) cb));
        assertEquals(false, refused[0]);
        assertEquals("Sem permissão para apagar este post", refused[1]);
        // A chat object with an unknown id is enough for blockChat, which the server then refuses.
        Chat chat = new Chat();
        chat.setId("99");
        assertEquals("Conversa não encontrada", answer(cb -> repository().getMessages("99", 0, (Function2) cb))[1]);
        assertEquals("Conversa não encontrada", answer(cb -> repository().blockChat(chat, (Function2) cb))[1]);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRefusalWithAnEmptyBodyStillCompletesWithNoText() {
        List<Object[]> answers = new ArrayList<>();
        Function2<Object, Object, Unit> complete = (value, error) -> {
            answers.add(new Object[]{value, error});
            return Unit.INSTANCE;
        };
        // Each callback class gets the same completion function as both constructor arguments, so
        // every answer lands in one list.
        List<Callback> callbacks = Arrays.asList(new ActionCallback(complete, complete),
                new ChatIdCallback(complete, complete), new ChatListCallback(complete, complete),
                new CommentCallback(complete, complete), new UpdateProfileCallback(complete, complete),
                new UnfollowCallback(complete, complete), new DeletePostCallback(complete, complete),
                new CommentListCallback(complete, complete), new HideChatCallback(complete, complete),
                new IdActionCallback(complete, complete), new DeleteCommentCallback(complete, complete),
                new MessageCallback(complete, complete), new PostCallback(complete, complete),
                new MessageListCallback(complete, complete), new ReportCallback(complete, complete),
                new SearchCallback(complete, complete));
        for (Callback callback : callbacks) {
            // A 502 with an empty body and no media type is delivered straight to onResponse, with
            // no call object.
            callback.onResponse(null, Response.error(502, ResponseBody.create("", null)));
        }
        // One answer per callback overall means none of them dropped the failure.
        assertEquals(callbacks.size(), answers.size());
        for (Object[] answer : answers) {
            // None of them reports success, and none of them makes up an error text when the body
            // is empty.
            assertNotEquals(true, answer[0]);
            assertNull(answer[1]);
        }
    }
}
