/*
 * Loads the chat list into the view and reports failures, choosing between the list and the error
 * state from the repository's answer.
 */
package chatlist;

import data.source.Repository;

import kotlin.Unit;

public final class ChatListPresenterImpl implements ChatListPresenter {
    private final ChatListView view;
    private final Repository repository;

    public ChatListPresenterImpl(ChatListView view, Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void loadChats() {
        view.setErrorVisible(false);
        view.setLoading(true);
        repository.getChats((chats, error) -> {
            // Both calls below empty the list, so the stored chats are shown after them.
            view.setLoading(false);
            // An error that still comes with chats shows them, then the error text as a snackbar;
            // only an error with no chats shows the error state.
            if (error != null && chats.isEmpty()) {
                view.setErrorVisible(true);
            } else {
                view.showChats(chats);
            }
            if (error != null) {
                view.showSnackbar(error);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void markAllRead() {
        repository.markChatsAsRead(() -> {
            // Reloading from the callback, not right after the call, keeps the reload behind the
            // repository's update.
            loadChats();
            return Unit.INSTANCE;
        });
    }
}
