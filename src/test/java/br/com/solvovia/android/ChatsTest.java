/*
 * Drives the chat list and chat screens under Robolectric. Users, chats and messages are seeded
 * through the app's Repository, and the tests then read what the screens show. The acting user is
 * whichever token the app's prefs hold, so tests switch users with as() before each action. Rows
 * and controls are found by view id, and the own-message and unseen states are read from row
 * background colours. The test groups cover the list, a single chat, and the chat presenter's
 * counting rules seen through its screen.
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
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.chat.ChatPresenterImpl;
import app.extensions.DateExtensionsKt;
import app.model.Chat;
import app.model.Message;
import app.model.Report;
import app.model.User;
import br.com.solvovia.android.ui.chat.ChatActivity;
import br.com.solvovia.android.ui.listchats.ListChatsActivity;
import br.com.solvovia.android.ui.newreport.NewReportActivity;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class ChatsTest extends Screens {

    // --- seeding through the app's own Repository, signed in as the user who acts ---

    private static void as(User user) {
        // Every later repository call and screen acts as this user, since both read the token from
        // the app's prefs.
        App.Companion.getPrefs().setToken(user.getToken());
    }

    private String openChat(User to) {
        // The chat goes from the current user to the given user, and element 0 of the answer is
        // taken as its id.
        HashMap<String, Integer> body = new HashMap<>();
        body.put("to_id", to.getId());
        return (String) answer(cb -> repository().createChat(body, (Function2) cb))[0];
    }

    /** Sends over the API; answers the sent message, or null with the server's refusal. */
    private Message send(String chatId, String text) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("chat_id", chatId);
        body.put("text", text);
        return (Message) answer(cb -> repository().sendMessage(body, (Function2) cb))[0];
    }

    @SuppressWarnings("unchecked")
    private List<Chat> serverChats() {
        // Asks the server directly as the current user, without going through a screen.
        return (List<Chat>) answer(cb -> repository().getChats((Function2) cb))[0];
    }

    // --- the screens ---

    private static RecyclerView chatList(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    private static String rowName(RecyclerView list, int i) {
        // Reads the name text view of the row at child index i, which only covers rows currently
        // laid out.
        return ((TextView) list.getChildAt(i).findViewById(R.id.item_chat_name)).getText().toString();
    }

    private static boolean highlighted(RecyclerView list, int i) {
        View row = list.getChildAt(i);
        // A row counts as unseen when its background is a ColorDrawable in colorHighlight; any
        // other drawable type makes the cast throw.
        return ((ColorDrawable) row.getBackground()).getColor()
                == ContextCompat.getColor(row.getContext(), R.color.colorHighlight);
    }

    private static ListChatsActivity listOf(int chats) {
        ListChatsActivity activity = Robolectric.buildActivity(ListChatsActivity.class).setup().get();
        // Waits for exactly this many rows, so each caller also fixes how many chats the list
        // loaded.
        waitFor(() -> chatList(activity).getChildCount() == chats);
        return activity;
    }

    /** Opens the list, taps the first chat and starts the chat screen it asks for. */
    private static ActivityController<ChatActivity> openFromList() {
        return openFrom(listOf(1));
    }

    private static ActivityController<ChatActivity> openFrom(ListChatsActivity list) {
        // The click only requests the chat screen. Robolectric records the intent, and the screen
        // is then built from it by hand.
        chatList(list).getChildAt(0).performClick();
        ActivityController<ChatActivity> chat =
                Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        // Returns once the pb view has gone, that is, once the first load has finished on screen.
        waitFor(() -> chat.get().findViewById(R.id.pb).getVisibility() == View.GONE);
        return chat;
    }

    private static ActivityController<ChatActivity> openFromComment(User to) {
        // Only the other user is set and no id, as when a chat is opened from a comment.
        Chat chat = new Chat();
        chat.setTo(to);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("CHAT", chat);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    private static RecyclerView messages(Activity activity) {
        return activity.findViewById(R.id.recyclerChat);
    }

    private static boolean ownRow(View row) {
        // Own messages are recognised by a colorOwnMessage background; rows with any other
        // drawable type count as not own.
        return row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor()
                == ContextCompat.getColor(row.getContext(), R.color.colorOwnMessage);
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.message_text)).setText(text);
        // Fills the field and taps send, as a user would.
        activity.findViewById(R.id.buttonSend).performClick();
    }

    private static String input(Activity activity) {
        return ((EditText) activity.findViewById(R.id.message_text)).getText().toString();
    }

    private static List<String> snackbars(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Snackbar text is matched by the Material library's snackbar_text id, and the whole tree
        // is walked so every snackbar present is collected.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void confirm(Activity activity, int menuItem) {
        // Picks the menu item, presses the positive button of the latest dialog, then idles so the
        // click's work runs.
        shadowOf(activity).clickMenuItem(menuItem);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers that could still come in arrive, where a test expects none. */
    private static void settle() {
        // Idles the main looper every 10 ms for 300 ms, so answers that come in during that window
        // are delivered before a test asserts that nothing changed.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // --- the chats list ---

    @Test
    public void listShowsStoredChatsUnseenFirst() {
        User ana = signIn("ana");
        signIn("bia");
        // Only the chat opened by the second user has a message, so it is the only one unseen for
        // the first user.
        Message last = send(openChat(ana), "oi");
        signIn("caio");
        openChat(ana);
        as(ana);

        RecyclerView list = chatList(listOf(2));
        // The unseen chat comes first, and its date is the last message's creation time formatted
        // with DateFormat.SHORT.
        assertEquals("bia", rowName(list, 0));
        assertEquals(DateExtensionsKt.formatDate(last.getCreated(), DateFormat.SHORT),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_chat_date)).getText().toString());
        assertTrue(highlighted(list, 0));
        assertEquals("caio", rowName(list, 1));
        assertFalse(highlighted(list, 1));

        // Signed out the server refuses, and the stored chats are still shown.
        App.Companion.getPrefs().setToken("");
        ListChatsActivity again = Robolectric.buildActivity(ListChatsActivity.class).setup().get();
        waitFor(() -> chatList(again).getChildCount() == 2 && snackbars(again).contains("Usuário não identificado"));
    }

    @Test
    public void pullToRefreshLoadsNewChats() {
        User ana = signIn("ana");
        // The list opens empty before the chat exists, so only a refresh can bring the chat in.
        ListChatsActivity activity = listOf(0);
        signIn("bia");
        openChat(ana);
        as(ana);

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> chatList(activity).getChildCount() == 1);
        assertEquals("bia", rowName(chatList(activity), 0));
    }

    @Test
    public void markAllReadClearsHighlights() {
        User ana = signIn("ana");
        signIn("bia");
        send(openChat(ana), "oi");
        signIn("caio");
        send(openChat(ana), "olá");
        as(ana);
        ListChatsActivity activity = listOf(2);
        // Both chats have a message, so both rows start highlighted.
        assertTrue(highlighted(chatList(activity), 0) && highlighted(chatList(activity), 1));

        shadowOf(activity).clickMenuItem(R.id.menu_mark_read);
        // Marking all read clears both highlights while the two rows stay.
        waitFor(() -> chatList(activity).getChildCount() == 2
                && !highlighted(chatList(activity), 0) && !highlighted(chatList(activity), 1));
    }

    @Test
    public void tappingOpensTheChatAndReloadComesBack() {
        User ana = signIn("ana");
        signIn("bia");
        String id = openChat(ana);
        send(id, "oi");
        as(ana);
        ListChatsActivity activity = listOf(1);

        // The tap starts ChatActivity with the chat as a Serializable extra and clears the row's
        // highlight at once.
        chatList(activity).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, ((Chat) started.getSerializableExtra("CHAT")).getId());
        assertFalse(highlighted(chatList(activity), 0));

        signIn("caio");
        openChat(ana);
        as(ana);
        // A result carrying ACTION_RELOAD makes the list reload and pick up the chat added in the
        // meantime.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("ACTION_RELOAD", true));
        waitFor(() -> chatList(activity).getChildCount() == 2);
    }

    // --- one chat ---

    @Test
    public void chatFromListLoadsMessagesOwnOnTheirLayoutAtTheEnd() {
        User ana = signIn("ana");
        signIn("bia");
        String id = openChat(ana);
        // Twenty messages from the other user plus one of the user's own make 21, so the last
        // visible position being 20 shows that the list ended up at its end.
        for (int i = 0; i < 20; i++) {
            send(id, "mensagem " + i);
        }
        as(ana);
        send(id, "olá");

        ChatActivity chat = openFromList().get();
        // The toolbar title is the other user's name.
        assertEquals("bia", chat.getSupportActionBar().getTitle());
        RecyclerView list = messages(chat);
        assertEquals(21, list.getAdapter().getItemCount());
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == 20);
        View last = list.getLayoutManager().findViewByPosition(20);
        assertEquals("olá", ((TextView) last.findViewById(R.id.item_message_text)).getText().toString());
        assertTrue(ownRow(last));
        // The row at position 19 comes from the other user, so it lacks the own-message
        // background.
        assertFalse(ownRow(list.getLayoutManager().findViewByPosition(19)));
    }

    @Test
    public void visibleChatPollsEvery25SecondsAndShowsTheJumpButton() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        String id = openChat(ana);
        for (int i = 0; i < 20; i++) {
            send(id, "mensagem " + i);
        }
        as(ana);
        ChatActivity chat = openFromList().get();
        RecyclerView list = messages(chat);
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() == 19);
        // With the last row visible, the jump-to-bottom button stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.fabBottom).getVisibility());

        as(bia);
        send(id, "novidade");
        as(ana);
        // After 24 seconds no poll has run, and settle confirms that nothing arrived. The 25th
        // second triggers it, the new message is added below the visible rows, and the jump button
        // appears.
        ShadowLooper.idleMainLooper(24, TimeUnit.SECONDS);
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        settle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.fabBottom).getVisibility());
    }

    @Test
    public void chatFromCommentIsCreatedFirst() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        as(ana);

        // A chat with no id is created on the server first, and the app records the created chat's
        // id as the current one.
        ChatActivity chat = openFromComment(bia).get();
        waitFor(() -> chat.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertFalse(chat.isFinishing());
        List<Chat> chats = serverChats();
        assertEquals(1, chats.size());
        assertEquals("bia", chats.get(0).getTo().getName());
        assertEquals(chats.get(0).getId(), App.Companion.getCurrentChatId());
    }

    @Test
    public void chatThatCannotBeCreatedSaysSoAndCloses() {
        User ana = signIn("ana");

        // A chat towards the signed-in user themself cannot be created, so the screen shows a
        // toast with txt_error_create_chat and finishes.
        ChatActivity chat = openFromComment(ana).get();
        waitFor(chat::isFinishing);
        assertEquals(chat.getString(R.string.txt_error_create_chat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendMessage() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        String id = openChat(ana);
        send(id, "oi");
        as(ana);
        ChatActivity chat = openFromList().get();
        RecyclerView list = messages(chat);

        // A blank message sends nothing and leaves the field as typed.
        type(chat, "   ");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("   ", input(chat));

        type(chat, "tudo bem?");
        // After a send the field is cleared and the send button is visible again.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && chat.findViewById(R.id.buttonSend).getVisibility() == View.VISIBLE);
        assertEquals("", input(chat));
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null);
        assertTrue(ownRow(list.getLayoutManager().findViewByPosition(1)));

        as(bia);
        // The other user blocks the chat through the repository. The next send is refused with the
        // server's text, and the typed text stays in the field.
        Chat blocked = new Chat();
        blocked.setId(id);
        answer(cb -> repository().blockChat(blocked, (Function2) cb));
        as(ana);
        type(chat, "ainda aí?");
        waitFor(() -> snackbars(chat).contains("Conversa bloqueada"));
        assertEquals("ainda aí?", input(chat));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void blockAndDeleteAskThenCloseWithReload() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        String id = openChat(ana);
        as(ana);

        ListChatsActivity chats = listOf(1);
        ChatActivity chat = openFrom(chats).get();
        // A confirmed block finishes the screen with RESULT_OK and ACTION_RELOAD.
        confirm(chat, R.id.menu_block);
        waitFor(chat::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        assertTrue(shadowOf(chat).getResultIntent().getBooleanExtra("ACTION_RELOAD", false));
        // The list reloads without the blocked chat.
        shadowOf(chats).receiveResult(chat.getIntent(), Activity.RESULT_OK, shadowOf(chat).getResultIntent());
        waitFor(() -> chats.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertEquals(0, chatList(chats).getAdapter().getItemCount());
        as(bia);
        // send answers null when the server refuses the message.
        assertNull(send(id, "oi"));

        signIn("caio");
        openChat(ana);
        as(ana);
        chat = openFromList().get();
        // A confirmed delete also finishes with ACTION_RELOAD and leaves no chats on the server.
        confirm(chat, R.id.menu_delete);
        waitFor(chat::isFinishing);
        assertTrue(shadowOf(chat).getResultIntent().getBooleanExtra("ACTION_RELOAD", false));
        assertEquals(0, serverChats().size());
    }

    @Test
    public void refusedBlockOrDeleteSaysSoAndStays() {
        User ana = signIn("ana");
        signIn("bia");
        openChat(ana);
        as(ana);
        ChatActivity chat = openFromList().get();
        signIn("caio");

        // Once another user has signed in after the chat opened, block and delete are each
        // refused. Each refusal shows its error snackbar, and the screen stays open.
        confirm(chat, R.id.menu_block);
        waitFor(() -> snackbars(chat).contains(chat.getString(R.string.txt_error_block)));
        confirm(chat, R.id.menu_delete);
        waitFor(() -> snackbars(chat).contains(chat.getString(R.string.txt_error_delete)));
        assertFalse(chat.isFinishing());
    }

    @Test
    public void reportOpensTheReportScreenForThisChat() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        String id = openChat(ana);
        as(ana);
        ChatActivity chat = openFromList().get();

        shadowOf(chat).clickMenuItem(R.id.menu_report);
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(NewReportActivity.class.getName(), started.getComponent().getClassName());
        Report report = (Report) started.getSerializableExtra("REPORT");
        // The report content is "CHAT: " followed by the chat id, and the reported user is the
        // other party.
        assertEquals("CHAT: " + id, report.getContent());
        assertEquals(bia.getId(), report.getReported().getId());
    }

    // --- the chat presenter's rules, through its screen ---

    @Test
    public void pollingAddsOnlyUnknownMessagesPastTheCursorAndCountsThem() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        String id = openChat(ana);
        send(id, "oi");
        send(id, "tudo bem?");
        as(ana);
        ChatActivity chat = openFromList().get();
        // The presenter's chat holds the message count and the last-seen count that the assertions
        // below follow.
        Chat state = ((ChatPresenterImpl) chat.getPresenter()).getChat();
        RecyclerView list = messages(chat);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first page is counted by the list already; it only marks them seen.
        assertEquals(2, state.getMessagesCount());
        assertEquals(2, state.getLastMessagesCount());

        // Sent from here: counted and seen at once, and not added again by the next poll.
        type(chat, "tudo, e você?");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, state.getMessagesCount());
        assertEquals(3, state.getLastMessagesCount());
        as(bia);
        send(id, "ótimo");
        as(ana);
        // The poll adds only the other user's new message and not the one sent from here: the list
        // goes from 3 to 4 rows, and settle confirms that no fifth row follows.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, state.getMessagesCount());
        assertEquals(4, state.getLastMessagesCount());

        // The stored counts match, so the chat is no longer unseen in the list.
        assertFalse(serverChats().get(0).getHighlight());
    }

    @Test
    public void aReplyAfterAnEmptyFirstPageIsCountedAndSeen() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        String id = openChat(ana);
        as(ana);
        ChatActivity chat = openFromList().get();
        Chat state = ((ChatPresenterImpl) chat.getPresenter()).getChat();
        RecyclerView list = messages(chat);

        as(bia);
        send(id, "oi");
        as(ana);
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        // Even with nothing loaded before it, the poll adds the reply, and both counts become 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertEquals(1, state.getMessagesCount());
        assertEquals(1, state.getLastMessagesCount());
        assertFalse(serverChats().get(0).getHighlight());
    }

    @Test
    public void answerArrivingAfterStopIsDroppedAndStartFetchesAgain() {
        User ana = signIn("ana");
        User bia = signIn("bia");
        String id = openChat(ana);
        send(id, "oi");
        as(ana);
        ActivityController<ChatActivity> controller = openFromList();
        RecyclerView list = messages(controller.get());

        as(bia);
        send(id, "ainda aí?");
        as(ana);
        // The poll goes out, and the screen stops before its answer is delivered.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        // Pause and stop come before the poll's answer is delivered, so the answer is dropped, and
        // another 25 seconds while stopped leave the list at one message.
        controller.pause().stop();
        settle();
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        // Starting again fetches without the clock being advanced and adds the missed message.
        controller.start();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
