package postlist;

import app.filter.PostFilter;

public interface PostListPresenter {
    /**
     * Starts as ALL.
     */
    PostFilter getFilter();

    /** Shows another section of the feed, with no category. */
    void setFilter(PostFilter filter);

    /** Shows only the posts of this category. */
    void setCategory(String category);

    /**
     * Loads the current section and category again.
     */
    void reload();

    /** Marks every stored post read, then reloads. */
    void markAllRead();
}
