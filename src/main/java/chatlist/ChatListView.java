package chatlist;

import java.util.List;

import app.base.MvpView;
import app.model.Chat;

public interface ChatListView extends MvpView<ChatListPresenter> {
    /**
     * Call after setLoading and setErrorVisible, since both empty the list.
     */
    void showChats(List<Chat> list);

    /** Shows or hides the progress; empties the list either way. */
    void setLoading(boolean loading);

    /** Shows or hides the load error; empties the list either way. */
    void setErrorVisible(boolean isVisible);
}
