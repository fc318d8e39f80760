package postlist;

import java.util.List;

import app.base.MvpView;
import app.model.Post;

public interface PostListView extends MvpView<PostListPresenter> {
    /** Empties the list and fills it with these posts. */
    void showPosts(List<Post> list);

    /** Shows or hides the load error; empties the list either way. */
    void setErrorVisible(boolean isVisible);

    /**
     * Shows a category as the title; setToolbarTitle shows a section's title.
     */
    void showTitle(String title);

    void setToolbarTitle(int titleRes);

    void showMessage(int resId);

    /** Shows or hides the progress; empties the list either way. */
    void setLoading(boolean isLoading);
}
