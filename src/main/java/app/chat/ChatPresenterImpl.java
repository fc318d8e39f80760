/*
 * Runs one chat conversation against the Repository and reports each result to the ChatView. It
 * creates the chat on the server when it has no id yet, fetches messages after the last seen id,
 * sends new ones, and blocks or hides the chat. start runs pollTask at once, and while polling
 * stays true the task reposts itself on the main-looper handler every 25 seconds; stop clears the
 * flag and removes the pending post. The loading flag keeps fetches from overlapping, and lastId
 * moves the fetch cursor forward. knownIds stops a fetch from showing a message that was already
 * added after sending.
 */
package app.chat;

import android.os.Handler;
import android.os.Looper;

import br.com.solvovia.android.App;
import br.com.solvovia.android.R;

import app.model.Chat;
import app.model.Message;
import app.model.User;

import data.source.Repository;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatPresenterImpl implements ChatPresenter {
    private Chat chat;
    /**
     * Stays true until the first non-empty page arrives, which scrolls to the bottom instead of
     * notifying.
     */
    private boolean firstLoad;
    private final Handler handler;
    /**
     * Ids of messages added locally by sendMessage; it is only added to, so every such id is
     * skipped by each later fetch.
     */
    private Set<Integer> knownIds;
    /**
     * Cursor passed to getMessages: the id of the last message in the latest non-empty page,
     * starting at 0.
     */
    private int lastId;
    /**
     * True while a getMessages request is in flight; loadMessages does nothing until the callback
     * resets it.
     */
    private boolean loading;
    /**
     * Becomes true once any non-null page arrives; until then, fetched messages are not added to
     * the chat's messagesCount.
     */
    private boolean pageLoaded;
    private final Repository repository;
    private final Runnable pollTask;
    /**
     * Also read inside the fetch callback, so results that arrive after stop are dropped.
     */
    private boolean polling;
    private final ChatView view;

    @Override
    public void stop() {
        // A fetch that is already in flight still completes, but its callback sees polling false
        // and only resets loading.
        this.polling = false;
        this.handler.removeCallbacks(this.pollTask);
    }

    @Override
    public void start() {
        // The flag must be set before run, because run reposts the task only while polling is
        // true.
        this.polling = true;
        this.pollTask.run();
    }

    @Override
    public void block() {
        // Any server text is shown first; then the view closes on success, or a generic block
        // error is shown.
        getRepository().blockChat(getChat(), new Function2<Boolean, String, Unit>() {
            public Unit invoke(Boolean success, String it) {
                if (it != null) {
                    ChatPresenterImpl.this.getView().showSnackbar(it);
                }

                if (success) {
                    ChatPresenterImpl.this.getView().close();
                } else {
                    ChatPresenterImpl.this.getView().showSnackbar(R.string.txt_error_block);
                }

                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void sendMessage(final String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // Blank or whitespace-only text sends nothing and leaves the input as it was.
        if (!StringsKt.isBlank(string)) {
            final ChatView view = getView();
            // The input is cleared before the request; on failure the callback puts the typed text
            // back.
            view.setLoading(true);
            view.setInputText("");
            getRepository().sendMessage(MapsKt.hashMapOf(new Pair[]{TuplesKt.to("chat_id", getChat().getId()), TuplesKt.to("text", string)}), (Function2)(new Function2<Message, String, Unit>() {
                public Unit invoke(Message data, String it) {
                    if (data != null) {
                        // Recording the id before the next poll lets the fetch filter skip this
                        // message, which was already added to the view below.
                        Set<Integer> ids = ChatPresenterImpl.this.knownIds;
                        Integer id = data.getId();
                        Intrinsics.checkNotNull(id);
                        ids.add(id);
                        Repository repository = ChatPresenterImpl.this.getRepository();
                        Chat chat = ChatPresenterImpl.this.getChat();
                        // Both counts rise by one and the chat date becomes the message's created
                        // time, then the chat is saved.
                        chat.setMessagesCount(chat.getMessagesCount() + 1);
                        chat.setLastMessagesCount(chat.getLastMessagesCount() + 1);
                        chat.setDate(data.getCreated());
                        repository.updateLastMessagesCount(chat);
                        ChatView chatView = ChatPresenterImpl.this.getView();
                        chatView.addMessage(data);
                        chatView.scrollToBottom();
                    } else {
                        // No message came back, so the original text returns to the input for
                        // another try.
                        ChatPresenterImpl.this.getView().setInputText(string);
                    }

                    if (it != null) {
                        ChatPresenterImpl.this.getView().showSnackbar(it);
                    }

                    // Loading is cleared on success and failure alike.
                    ChatPresenterImpl.this.getView().setLoading(false);
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    @Override
    public void delete() {
        // Same flow as block, but it calls hideChat and shows the delete error on failure.
        getRepository().hideChat(getChat(), new Function2<Boolean, String, Unit>() {
            public Unit invoke(Boolean success, String it) {
                if (it != null) {
                    ChatPresenterImpl.this.getView().showSnackbar(it);
                }

                if (success) {
                    ChatPresenterImpl.this.getView().close();
                } else {
                    ChatPresenterImpl.this.getView().showSnackbar(R.string.txt_error_delete);
                }

                return Unit.INSTANCE;
            }
        });
    }

    public Chat getChat() {
        return this.chat;
    }

    public Repository getRepository() {
        return this.repository;
    }

    public ChatView getView() {
        return this.view;
    }

    public void loadMessages() {
        // Skipped while the chat has no id yet, as createChat handles that case, or while a fetch
        // is still running.
        if (!StringsKt.isBlank(getChat().getId()) && !this.loading) {
            this.loading = true;
            getRepository().getMessages(getChat().getId(), this.lastId, (Function2)(new Function2<List<Message>, String, Unit>() {
                public Unit invoke(List<Message> messages, String error) {
                    // lastId is not moved here, so the next fetch after start asks again from the
                    // same cursor.
                    if (!ChatPresenterImpl.this.polling) {
                        ChatPresenterImpl.this.loading = false;
                        return Unit.INSTANCE;
                    }

                    if (messages != null && !messages.isEmpty()) {
                        // Skip messages already added locally after sending
                        ArrayList<Message> newMessages = new ArrayList<>();
                        // For example, fetched ids [5, 6, 7] with knownIds {6} give newMessages
                        // [5, 7].
                        for (Message message : messages) {
                            Integer id = message.getId();
                            Intrinsics.checkNotNull(id);
                            if (!ChatPresenterImpl.this.knownIds.contains(id)) {
                                newMessages.add(message);
                            }
                        }

                        // The first page that arrives, even an empty one, is not added on top of
                        // the count the chat already had.
                        if (ChatPresenterImpl.this.pageLoaded) {
                            Chat chat = ChatPresenterImpl.this.getChat();
                            // For example, a count of 10 plus 2 unseen messages becomes 12.
                            chat.setMessagesCount(chat.getMessagesCount() + newMessages.size());
                        }

                        // The cursor comes from the unfiltered list, so a page made only of known
                        // messages still moves it forward.
                        Integer lastMessageId = CollectionsKt.last(messages).getId();
                        Intrinsics.checkNotNull(lastMessageId);
                        ChatPresenterImpl.this.lastId = lastMessageId;
                        Repository repository = ChatPresenterImpl.this.getRepository();
                        Chat chat = ChatPresenterImpl.this.getChat();
                        // lastMessagesCount is set equal to messagesCount, and the chat date
                        // follows the last fetched message.
                        chat.setLastMessagesCount(chat.getMessagesCount());
                        chat.setDate(CollectionsKt.last(messages).getCreated());
                        repository.updateLastMessagesCount(chat);
                        ChatPresenterImpl.this.getView().showMessages(newMessages);
                        // After the first page, the view is notified only when the page held
                        // messages it had not shown.
                        if (ChatPresenterImpl.this.firstLoad) {
                            ChatPresenterImpl.this.firstLoad = false;
                            ChatPresenterImpl.this.getView().scrollToBottom();
                        } else if (!newMessages.isEmpty()) {
                            ChatPresenterImpl.this.getView().notifyNewMessages();
                        }
                    }

                    // A null list, as on a failed fetch, leaves pageLoaded unchanged.
                    if (messages != null) {
                        ChatPresenterImpl.this.pageLoaded = true;
                    }

                    if (error != null) {
                        ChatPresenterImpl.this.getView().showSnackbar(error);
                    }

                    // Progress is hidden and loading is reset on every completion, whether it
                    // succeeded or failed.
                    ChatPresenterImpl.this.getView().showProgress(false);
                    ChatPresenterImpl.this.loading = false;
                    return Unit.INSTANCE;
                }
            }));
        }
    }

    public void createChat() {
        // A chat that already has an id goes straight to fetching; otherwise it is created first,
        // using the recipient's id as to_id.
        if (!StringsKt.isBlank(getChat().getId())) {
            loadMessages();
        } else {
            User to = getChat().getTo();
            Intrinsics.checkNotNull(to);
            getRepository().createChat(MapsKt.hashMapOf(new Pair[]{TuplesKt.to("to_id", to.getId())}), (Function2)(new Function2<String, String, Unit>() {
                public Unit invoke(String id, String error) {
                    if (error != null) {
                        ChatPresenterImpl.this.getView().showSnackbar(error);
                    }

                    // Any error text is shown first; a missing id then ends the screen via
                    // finishWithError.
                    if (id == null) {
                        ChatPresenterImpl.this.getView().finishWithError();
                    } else {
                        // The new id is stored on the chat and as the app's current chat id before
                        // the first fetch.
                        ChatPresenterImpl.this.getChat().setId(id);
                        App.Companion.setCurrentChatId(id);
                        ChatPresenterImpl.this.loadMessages();
                    }

                    return Unit.INSTANCE;
                }
            }));
        }
    }

    public ChatPresenterImpl(ChatView view, Repository repository, Chat chat) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(chat, "chat");
        this.view = view;
        this.repository = repository;
        this.chat = chat;
        this.firstLoad = true;
        this.knownIds = new LinkedHashSet<>();
        // Bound to the main looper, so pollTask and its reposts run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // Reloads messages every 25 seconds while polling is active
        this.pollTask = new Runnable() {
            public void run() {
                ChatPresenterImpl.this.loadMessages();
                // When stop has run in the meantime, no repost happens and the chain ends.
                if (ChatPresenterImpl.this.polling) {
                    ChatPresenterImpl.this.handler.postDelayed(this, 25000L);
                }

            }
        };
    }
}
