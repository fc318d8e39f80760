/*
 * Actions the comments screen asks of its presenter: polling, deletion, unfollowing, replies and
 * sending.
 */
package app.comments;

import app.model.Comment;

public interface CommentsPresenter {
    void stopPolling();

    void startPolling();

    void deleteComment(Comment comment);

    void unfollow();

    void delete();

    void setReplyTo(Comment comment);

    void sendComment(String text);
}
