package chatlist;

public interface ChatListPresenter {
    /**
     * Loads the chats; on a failure any stored chats still show, with the error as a snackbar.
     */
    void loadChats();

    /** Marks every stored chat read, then reloads. */
    void markAllRead();
}
