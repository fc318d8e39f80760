package br.com.solvovia.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.util.HashMap;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import app.model.Comment;
import app.model.Post;
import app.model.User;

import data.source.Repository;

import core.AppDependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;

import server.ApiServer;

/** Starts the server stand-in where the app's settings point, and waits for the app's answers. */
public abstract class Screens {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(8080, "mod");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the app in as this user of the server stand-in, named after the account. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static User signIn(String name) {
        User user = (User) answer(cb -> repository().registerTokens("google:" + name + "@example.com:" + name, "", (Function2) cb))[0];
        App.Companion.getPrefs().setToken(user.getToken());
        return user;
    }

    protected static Repository repository() {
        return AppDependencies.INSTANCE.provideRepository(RuntimeEnvironment.getApplication());
    }

    /** Makes a repository call as the screens do and waits for its answer: {result, error}. */
    protected static <T> Object[] answer(Consumer<Function2<T, String, Unit>> call) {
        Object[] out = new Object[3];
        call.accept((result, error) -> {
            out[0] = result;
            out[1] = error;
            out[2] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> out[2] != null);
        return out;
    }

    /** The answer of a repository call made as the user with this app token. */
    @SuppressWarnings("unchecked")
    protected static <T> T await(String token, Consumer<Function2<T, String, Unit>> call) {
        App.Companion.getPrefs().setToken(token);
        return (T) answer(call)[0];
    }

    protected static Post postAs(String token, String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", "Geral");
        map.put("text", text);
        return Screens.<Post>await(token, done -> repository().createPost(map, done));
    }

    protected static Comment commentAs(String token, int postId, String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", postId);
        map.put("text", text);
        return Screens.<Comment>await(token, done -> repository().createComment(map, done));
    }

    /** The text of the snackbar the screen shows, or null. */
    protected static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Runs the main thread until the condition holds: network and store answers come back there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
