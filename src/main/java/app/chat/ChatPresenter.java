/*
 * Operations a chat presenter offers: start and stop, block, send text, delete.
 */
package app.chat;

public interface ChatPresenter {

    void stop();

    void start();

    void block();

    void sendMessage(String text);

    void delete();
}
