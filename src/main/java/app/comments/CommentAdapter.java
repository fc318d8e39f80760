/*
 * Backs a RecyclerView list of comments. It keeps its own ArrayList of Comment objects, inflates
 * item_comment rows into CommentViewHolder instances, and binds each row with the same click
 * callback given at construction. Callers change the list only through addComments, addComment,
 * prependComment and removeComment. Each of these updates the list before sending the matching
 * RecyclerView notification, so positions seen during binding stay in step with the data.
 */
package app.comments;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.solvovia.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model.Comment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewHolder;

import app.extensions.ViewExtensionsKt;

import kotlin.Unit;

public final class CommentAdapter extends RecyclerView.Adapter<BaseViewHolder<Comment>> {
    /**
     * Passed unchanged to every bound holder; it receives the Comment of the row that was clicked.
     */
    private final Function1<Comment, Unit> callback;

    /**
     * Display order of rows: position i in the RecyclerView is items.get(i).
     */
    private final ArrayList<Comment> items;

    public CommentAdapter(Function1<? super Comment, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<Comment, Unit>) callback;
        this.items = new ArrayList();
    }

    @Override
    public BaseViewHolder<Comment> onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new CommentViewHolder(ViewExtensionsKt.inflate(viewGroup, R.layout.item_comment, false));
    }

    /**
     * Removes every entry whose id equals the given comment's id, so several entries sharing that
     * id all go. Intrinsics.areEqual also treats two null ids as equal. Matches are gathered first
     * and removed in a second loop, because removing from items while iterating over it would
     * throw ConcurrentModificationException.
     */
    public final void removeComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        ArrayList<Comment> source = this.items;
        Collection<Comment> matches = new ArrayList<>();
        Iterator<Comment> iterator = source.iterator();

        Comment item;
        while (iterator.hasNext()) {
            item = iterator.next();
            if (Intrinsics.areEqual(item.getId(), comment.getId())) {
                matches.add(item);
            }
        }

        iterator = ((List<Comment>) matches).iterator();

        while (iterator.hasNext()) {
            item = iterator.next();
            this.items.remove(item);
        }

        // A full refresh is used because the removed rows may sit at several positions.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void addComments(List<Comment> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    public final void addComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.items.add(comment);
        // After the add, the new row's index is size - 1; with 3 items before the call, it is 3.
        this.notifyItemInserted(this.items.size() - 1);
    }

    public final void prependComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.items.add(0, comment);
        this.notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Comment> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Comment item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        holder.bind(item, this.callback);
    }
}
