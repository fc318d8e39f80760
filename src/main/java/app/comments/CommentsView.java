/*
 * Operations the presenter calls on the comments screen to show lists, messages, loading state and
 * input, and to report a deleted post.
 */
package app.comments;

import java.util.List;

import app.model.Comment;

import app.base.MvpView;

public interface CommentsView extends MvpView<CommentsPresenter> {
    void showComments(List<Comment> comments);

    void onPostDeleted();

    void notifyNewComments();

    void setLoading(boolean loading);

    void removeComment(Comment comment);

    void addComment(Comment comment);

    void setInputText(String text);

    void scrollToBottom();

    void showMessage(int resId);

    void setRefreshing(boolean refreshing);
}
