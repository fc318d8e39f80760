/*
 * Calls the chat presenter makes on its view: show or append messages, toggle loading and
 * progress, set input text, scroll, report errors, close.
 */
package app.chat;

import java.util.List;

import app.base.MvpView;
import app.model.Message;

public interface ChatView extends MvpView<ChatPresenter> {

    void showMessages(List<Message> list);

    void close();

    void notifyNewMessages();

    void setLoading(boolean loading);

    void setInputText(String text);

    void finishWithError();

    void scrollToBottom();

    void addMessage(Message message);

    void showSnackbar(int resId);

    void showProgress(boolean loading);
}
