/*
 * Drives the comments screen for one Post. It polls the Repository for comments newer than the
 * last id seen, highlights those written by the post's author, and pushes them to the
 * CommentsView. Along the way it keeps the post's comment counts and date current in the
 * repository. startPolling must be called to begin loading; stopPolling cancels the scheduled
 * task, and any load that finishes afterwards is dropped. Comments the user sends are added to the
 * view directly and their ids remembered, so a later poll does not show them twice.
 */
package app.comments;

import kotlin.collections.CollectionsKt;

import android.os.Handler;
import android.os.Looper;

import br.com.solvovia.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.Comment;
import app.model.Post;
import app.model.User;

import data.source.Repository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class CommentsPresenterImpl implements CommentsPresenter {
    private final CommentsView view;

    private final Repository repository;

    private final Post post;

    /**
     * Ids of comments already added to the view by sendComment; loadComments skips these when
     * building its list of new comments.
     */
    private Set<Integer> seenCommentIds;

    /**
     * True between startPolling and stopPolling. It is checked both before rescheduling and when a
     * load result arrives.
     */
    private boolean polling;

    /**
     * Cursor passed to getComments. It is 0 until the first non-empty result, then the id of the
     * last comment in the latest batch.
     */
    private int lastCommentId;

    /**
     * Set while a getComments request is outstanding, so overlapping polls do not start a second
     * request.
     */
    private boolean loading;

    private final Handler handler;

    /**
     * While non-null, this comment's id is sent as reply_id with each new comment; sendComment
     * does not reset it.
     */
    private Comment replyTo;

    private final Runnable pollingTask;

    public CommentsPresenterImpl(CommentsView view, Repository repository, Post post) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(post, "post");
        this.view = view;
        this.repository = repository;
        this.post = post;
        this.seenCommentIds = new LinkedHashSet();
        // Bound to the main looper, so pollingTask and its reschedules run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.pollingTask = new Runnable() {
            public void run() {
                CommentsPresenterImpl.this.loadComments();
                if (CommentsPresenterImpl.this.polling) {
                    // postDelayed takes milliseconds, so the next load is scheduled 25 seconds
                    // after this one starts, not after it finishes.
                    CommentsPresenterImpl.this.handler.postDelayed(this, 25000L);
                }
            }
        };
    }

    @Override
    public void stopPolling() {
        this.polling = false;
        // Removing the pending task keeps it from running again, and the cleared flag keeps a
        // running task from rescheduling itself.
        this.handler.removeCallbacks(this.pollingTask);
    }

    @Override
    public void startPolling() {
        this.polling = true;
        // Runs the first load at once on the caller's thread rather than waiting for the first
        // delay.
        this.pollingTask.run();
    }

    @Override
    public void deleteComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // When present, the error is shown as a snackbar in addition to the success or failure
        // outcome below.
        getRepository().deleteComment(comment.getId(), (success, error) -> {
            if (error != null) {
                CommentsPresenterImpl.this.getView().showSnackbar(error);
            }
            if (success) {
                CommentsPresenterImpl.this.getView().removeComment(comment);
            } else {
                CommentsPresenterImpl.this.getView().showMessage(R.string.txt_error_delete);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void unfollow() {
        getRepository().unfollow(getPost(), (success, error) -> {
            if (error != null) {
                getView().showSnackbar(error);
            }
            if (success) {
                getView().showMessage(R.string.txt_success_unfollow);
            } else {
                getView().showMessage(R.string.txt_error_delete);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void delete() {
        getRepository().delete(getPost(), (success, error) -> {
            if (error != null) {
                CommentsPresenterImpl.this.getView().showSnackbar(error);
            }
            if (success) {
                CommentsPresenterImpl.this.getView().onPostDeleted();
            } else {
                CommentsPresenterImpl.this.getView().showMessage(R.string.txt_error_delete);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setReplyTo(Comment comment) {
        this.replyTo = comment;
    }

    @Override
    public void sendComment(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // Blank input sends nothing and leaves the input and loading state untouched.
        if (StringsKt.isBlank(string)) {
            return;
        }
        CommentsView view = getView();
        view.setLoading(true);
        // The input is cleared before the request and restored from string if no comment comes
        // back.
        view.setInputText("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("post_id", getPost().getId());
        map.put("text", string);
        Comment reply = getReplyTo();
        if (reply != null) {
            Integer id = reply.getId();
            // A reply target with a null id makes this throw before any request is sent.
            Intrinsics.checkNotNull(id);
            map.put("reply_id", id);
        }
        getRepository().createComment(map, (comment, error) -> {
            if (comment != null) {
                // Recording the id keeps the next poll from adding this comment a second time.
                CommentsPresenterImpl.this.seenCommentIds.add(comment.getId());
                Repository repository = CommentsPresenterImpl.this.getRepository();
                Post post = CommentsPresenterImpl.this.getPost();
                // Both counts go up by one, so the stored post includes the comment just sent.
                post.setCommentsCount(CommentsPresenterImpl.this.getPost().getCommentsCount() + 1);
                post.setLastCommentsCount(CommentsPresenterImpl.this.getPost().getLastCommentsCount() + 1);
                post.setDate(comment.getCreated());
                repository.updateLastCommentsCount(post);

                CommentsView commentsView = CommentsPresenterImpl.this.getView();
                User user = comment.getUser();
                if (user != null) {
                    // Highlight is true when the commenter's id equals the post author's id; two
                    // null ids also count as equal.
                    user.setHighlight(Intrinsics.areEqual(comment.getUser() != null ? comment.getUser().getId() : null, CommentsPresenterImpl.this.getPost().getUser() != null ? CommentsPresenterImpl.this.getPost().getUser().getId() : null));
                }
                commentsView.addComment(comment);
                commentsView.scrollToBottom();
            } else {
                CommentsPresenterImpl.this.getView().setInputText(string);
            }
            if (error != null) {
                CommentsPresenterImpl.this.getView().showSnackbar(error);
            }
            CommentsPresenterImpl.this.getView().setLoading(false);
            return Unit.INSTANCE;
        });
    }

    public Post getPost() {
        return this.post;
    }

    public Comment getReplyTo() {
        return this.replyTo;
    }

    public Repository getRepository() {
        return this.repository;
    }

    public CommentsView getView() {
        return this.view;
    }

    public void loadComments() {
        if (this.loading) {
            return;
        }
        this.loading = true;
        // Only comments after lastCommentId are requested. The callback clears loading on every
        // path so the next poll can run.
        getRepository().getComments(getPost().getId(), this.lastCommentId, (comments, error) -> {
            // A result arriving after stopPolling is discarded without touching the view.
            if (!this.polling) {
                this.loading = false;
                return Unit.INSTANCE;
            }
            if (comments != null) {
                for (Comment comment : comments) {
                    User user = comment.getUser();
                    if (user == null) {
                        continue;
                    }
                    Integer commentUserId = comment.getUser() != null ? comment.getUser().getId() : null;
                    User postUser = getPost().getUser();
                    Integer postUserId;
                    if (postUser != null) {
                        postUserId = postUser.getId();
                    } else {
                        postUserId = null;
                    }

                    user.setHighlight(Intrinsics.areEqual(commentUserId, postUserId));
                }
            }
            if (comments != null && !comments.isEmpty()) {
                // Only comments not already added locally count as new
                List<Comment> newComments = new ArrayList<>();
                for (Comment comment : comments) {
                    if (!this.seenCommentIds.contains(comment.getId())) {
                        newComments.add(comment);
                    }
                }

                // On the first load lastCommentId is still 0, and the count is left as is. Later,
                // for example with lastCommentId 12 and a batch of ids 13, 14 and 15 where 14 was
                // sent locally, newComments holds 13 and 15. commentsCount then grows by 2 and
                // lastCommentId becomes 15.
                if (this.lastCommentId > 0) {
                    Post post = getPost();
                    post.setCommentsCount(post.getCommentsCount() + newComments.size());
                }

                // The cursor takes the last comment of the whole batch, already-seen ones
                // included, so none of them is requested again.
                this.lastCommentId = CollectionsKt.last(comments).getId();

                Repository repository = getRepository();
                Post post = getPost();
                // lastCommentsCount is set equal to commentsCount and the post's date to the
                // newest comment's creation time, then the post is saved through the repository.
                post.setLastCommentsCount(post.getCommentsCount());
                post.setDate(CollectionsKt.last(comments).getCreated());
                repository.updateLastCommentsCount(post);

                getView().showComments(newComments);

                // notifyNewComments fires only when something not sent locally arrived.
                if (!newComments.isEmpty()) {
                    getView().notifyNewComments();
                }
            }

            if (error != null) {
                getView().showSnackbar(error);
            }

            // Runs for success, error and empty results alike, ending any refresh indicator.
            getView().setRefreshing(false);
            this.loading = false;

            return Unit.INSTANCE;
        });
    }
}
