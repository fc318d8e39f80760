package app.base;

/**
 * A screen driven by a presenter of type P.
 */
public interface MvpView<P> {
    /**
     * Takes the text as given, such as a server error message.
     */
    void showSnackbar(String text);
}
