/*
 * Keeps the feed's current section and optional category and reloads the view whenever either
 * changes. Every change goes through reload, which hands both to the repository. setFilter sets a
 * title resource for each section, while setCategory shows the category name as the title.
 */
package postlist;

import app.filter.PostFilter;

import br.com.solvovia.android.R;

import data.source.Repository;

import kotlin.Unit;

public final class PostListPresenterImpl implements PostListPresenter {
    private final PostListView view;
    private final Repository repository;
    private PostFilter filter = PostFilter.ALL;
    /**
     * Null means no category. setFilter puts it back to null, while setCategory leaves the section
     * as it was, so a category narrows the current section.
     */
    private String category;

    public PostListPresenterImpl(PostListView view, Repository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public PostFilter getFilter() {
        return filter;
    }

    @Override
    public void setFilter(PostFilter filter) {
        this.filter = filter;
        this.category = null;
        switch (filter) {
            case FOLLOWING:
                view.setToolbarTitle(R.string.txt_tab_following);
                break;
            case TRENDING:
                view.setToolbarTitle(R.string.txt_tab_trending);
                break;
            // ALL takes the home title.
            default:
                view.setToolbarTitle(R.string.txt_tab_home);
        }
        reload();
    }

    @Override
    public void setCategory(String category) {
        this.category = category;
        view.showTitle(category);
        reload();
    }

    @Override
    public void reload() {
        view.setErrorVisible(false);
        view.setLoading(true);
        repository.getPosts(filter, category, (posts, error) -> {
            // Both calls below empty the list, so the posts are shown after them.
            view.setLoading(false);
            // A cached section answers its stored posts even when the server refused.
            if (posts == null || (error != null && posts.isEmpty())) {
                view.setErrorVisible(true);
            } else {
                view.showPosts(posts);
            }
            if (error != null) {
                view.showSnackbar(error);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void markAllRead() {
        // The repository's comment marks come before the reload, which keeps the current section
        // and category.
        repository.markCommentsAsRead(() -> {
            reload();
            return Unit.INSTANCE;
        });
    }
}
