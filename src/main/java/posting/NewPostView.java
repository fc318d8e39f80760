package posting;

import app.base.MvpView;

public interface NewPostView extends MvpView<NewPostPresenter> {
    void showMessageRes(int resId);

    /** Closes the screen, asking the feed to reload. */
    void finishWithReload();

    /**
     * Hidden while a post is being sent.
     */
    void setFabVisible(boolean visible);
}
