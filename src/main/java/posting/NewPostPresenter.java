package posting;

/**
 * Category is checked before text, so at most one message shows.
 */
public interface NewPostPresenter {
    /** Creates the post; a missing category or text shows a message and sends nothing. */
    void publish(String category, String text);
}
