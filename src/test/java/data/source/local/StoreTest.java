/*
 * Tests the local SQLite store of followed posts and chats, kept in the app's content.db and
 * reached through Repository as the screens reach it. Helpers create posts, comments, chats and
 * messages as whichever user's token the preferences hold, so each block switches users through
 * signIn. The posts and chatRows helpers fetch the lists and render each row as "name total/read",
 * with "*" added when the row is highlighted. The tests trace how stored read counts survive new
 * totals, how unseen rows move first, and how deleting, unfollowing, hiding and blocking remove
 * rows, which stored reads straight from the database file.
 */
package data.source.local;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.filter.PostFilter;
import app.model.Chat;
import app.model.Post;

import br.com.solvovia.android.Screens;

import kotlin.jvm.functions.Function2;

/** The local store of followed posts and chats, through Repository as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends Screens {
    private Post post(String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", "Geral");
        map.put("text", text);
        // Posts in the Geral category as the current user and returns the created post.
        return (Post) answer(cb -> repository().createPost(map, (Function2) cb))[0];
    }

    private void comment(Post post) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", post.getId());
        map.put("text", "Oi");
        answer(cb -> repository().createComment(map, (Function2) cb));
    }

    private String chat(String to) {
        HashMap<String, Integer> map = new HashMap<>();
        // The recipient goes to the server as an integer user id, and the answer is the new chat's
        // id as a string.
        map.put("to_id", Integer.parseInt(to));
        return (String) answer(cb -> repository().createChat(map, (Function2) cb))[0];
    }

    private void message(String chatId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("chat_id", chatId);
        map.put("text", "Oi");
        answer(cb -> repository().sendMessage(map, (Function2) cb));
    }

    @SuppressWarnings("unchecked")
    private List<Post> following() {
        // Fetching the following list is also the step that stores its rows locally.
        return (List<Post>) answer(cb -> repository().getPosts(PostFilter.FOLLOWING, null, (Function2) cb))[0];
    }

    @SuppressWarnings("unchecked")
    private List<Chat> chats() {
        return (List<Chat>) answer(cb -> repository().getChats((Function2) cb))[0];
    }

    /** "text total/read" for each stored post, "*" when highlighted. */
    private List<String> posts() {
        List<String> rows = new ArrayList<>();
        for (Post post : following()) {
            // For example, "Antigo 2/0*" means 2 comments, none read, highlighted.
            rows.add(post.getText() + " " + post.getCommentsCount() + "/" + post.getLastCommentsCount() + (post.getHighlight() ? "*" : ""));
        }
        return rows;
    }

    private List<String> chatRows() {
        List<String> rows = new ArrayList<>();
        for (Chat chat : chats()) {
            rows.add(chat.getTo().getName() + " " + chat.getMessagesCount() + "/" + chat.getLastMessagesCount() + (chat.getHighlight() ? "*" : ""));
        }
        return rows;
    }

    /**
     * Signs in as that user to learn the id, so callers have to sign back in as the acting user
     * afterwards.
     */
    private static String userId(String name) {
        return String.valueOf(signIn(name).getId());
    }

    @Test
    public void storingKeepsTheReadCountAndPutsUnseenFirst() {
        signIn("bia");
        Post old = post("Antigo");
        comment(old);
        signIn("ana");
        comment(old);
        post("Recente");
        // A new row is stored as it came; a stored one keeps its read count and takes the new total.
        assertEquals(List.of("Antigo 2/0*", "Recente 0/0"), posts());
        // Marking both comments as read is written in the background, hence the wait below; the
        // read row then falls behind the unseen Recente.
        old.setLastCommentsCount(2);
        repository().updateLastCommentsCount(old);
        waitFor(() -> posts().equals(List.of("Recente 0/0", "Antigo 2/2")));
        signIn("bia");
        comment(old);
        signIn("ana");
        // Bia's third comment raises the total to 3 while the stored read count stays at 2, so the
        // row is highlighted again and moves first.
        assertEquals(List.of("Antigo 3/2*", "Recente 0/0"), posts());

        String bia = userId("bia");
        String cris = userId("cris");
        signIn("ana");
        String withBia = chat(bia);
        String withCris = chat(cris);
        // With no messages in either chat, the one created later comes first.
        assertEquals(List.of("cris 0/0", "bia 0/0"), chatRows());
        signIn("bia");
        message(withBia);
        signIn("ana");
        assertEquals(List.of("bia 1/0*", "cris 0/0"), chatRows());
        Chat read = chats().get(0);
        read.setLastMessagesCount(1);
        repository().updateLastMessagesCount(read);
        // Marking the chat read is written in the background, so the test waits until bia's row
        // drops behind cris's.
        waitFor(() -> chatRows().equals(List.of("cris 0/0", "bia 1/1")));
    }

    @Test
    public void markingAllReadClearsTheHighlights() {
        signIn("ana");
        Post post = post("Post");
        String bia = userId("bia");
        signIn("ana");
        String chatId = chat(bia);
        // Fetching both lists now stores their rows with nothing read, so the counts that arrive
        // later keep their read count at 0.
        following();
        chats();
        signIn("bia");
        comment(post);
        message(chatId);
        signIn("ana");
        assertEquals(List.of("Post 1/0*"), posts());
        assertEquals(List.of("bia 1/0*"), chatRows());

        // These calls take a callback with no arguments, so it is wrapped to complete answer's
        // callback with nulls and end the wait.
        answer(cb -> repository().markCommentsAsRead(() -> cb.invoke(null, null)));
        answer(cb -> repository().markChatsAsRead(() -> cb.invoke(null, null)));
        assertEquals(List.of("Post 1/1"), posts());
        assertEquals(List.of("bia 1/1"), chatRows());
    }

    @Test
    public void deletingUnfollowingHidingOrBlockingRemovesTheRow() {
        signIn("ana");
        Post kept = post("Fica");
        Post unfollowed = post("Deixa");
        Post deleted = post("Apaga");
        String bia = userId("bia");
        String cris = userId("cris");
        signIn("ana");
        chat(bia);
        chat(cris);
        // Both lists are fetched first so that their rows exist in the store before they are
        // removed.
        posts();
        List<Chat> chats = chats();

        answer(cb -> repository().unfollow(unfollowed, (Function2) cb));
        answer(cb -> repository().delete(deleted, (Function2) cb));
        // Of the three posts, only the kept one's id remains in the posts table.
        assertEquals(List.of(String.valueOf(kept.getId())), stored("posts"));
        answer(cb -> repository().hideChat(chats.get(0), (Function2) cb));
        answer(cb -> repository().blockChat(chats.get(1), (Function2) cb));
        // Hiding one chat and blocking the other leaves the chats table empty.
        assertEquals(List.of(), stored("chats"));
    }

    /** The ids in a table of the app's database file. */
    private static List<String> stored(String table) {
        // Opens the same content.db file the app writes, read-only.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("content.db").getPath();
        List<String> ids = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT id FROM " + table, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
