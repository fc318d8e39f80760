/*
 * Fills one comment row. bind writes the author's name through a string template, colours it by
 * the author's highlight flag, and shows the reply line only when the comment has a reply. It also
 * sets the body text and a short-style creation date, then installs a click listener that hands
 * the row's Comment to the adapter's callback.
 */
package app.comments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.solvovia.android.R;

import app.ids.ViewIds;

import app.model.Comment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewHolder;

import app.extensions.DateExtensionsKt;
import app.extensions.ViewUtils;

import java.text.DateFormat;

import kotlin.Unit;

public final class CommentViewHolder extends BaseViewHolder<Comment> {
    public CommentViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    /**
     * Target of the row click listener; it forwards the bound item to the callback and ignores the
     * clicked View.
     */
    private static final void handleClick(Function1 callback, Comment item, View view) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(item, "$item");
        callback.invoke(item);
    }

    @Override
    public void bind(final Comment item, Function1<? super Comment, Unit> callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(callback, "callback");
        final Context context = this.itemView.getContext();
        String replyText;
        // Without a reply, the text is empty and the reply view is hidden below. With one, the
        // reply author's name and the reply text fill the txt_username_reply template.
        if (item.getReply() == null) {
            replyText = "";
        } else {
            replyText = context.getString(R.string.txt_username_reply, item.getReply().getUser().getName(), item.getReply().getText());
            Intrinsics.checkNotNullExpressionValue(replyText, "c.getString(R.string.txt…!!.name, item.reply.text)");
        }

        // Highlighted authors get colorTextMain and all others get colorAccent.
        // CommentsPresenterImpl sets the flag when the commenter is the post's author.
        boolean highlight = item.getUser().getHighlight();
        int colorRes;
        if (highlight) {
            colorRes = R.color.colorTextMain;
        } else {
            colorRes = R.color.colorAccent;
        }

        ((TextView)this.itemView.findViewById(ViewIds.usernameId)).setText(context.getString(R.string.txt_username, item.getUser().getName()));
        ((TextView)this.itemView.findViewById(ViewIds.usernameId)).setTextColor(ContextCompat.getColor(context, colorRes));
        ((TextView)this.itemView.findViewById(ViewIds.replyId)).setText(replyText);
        TextView replyView = (TextView)this.itemView.findViewById(ViewIds.replyId);
        Intrinsics.checkNotNullExpressionValue(replyView, "itemView.item_comment_reply");
        ViewUtils.setVisible(replyView, item.getReply() != null);
        ((TextView)this.itemView.findViewById(ViewIds.textId)).setText(item.getText());
        ((TextView)this.itemView.findViewById(ViewIds.dateId)).setText(DateExtensionsKt.formatDate(item.getCreated(), DateFormat.SHORT));
        // The listener is set on every bind, so a recycled row reports the comment it now shows
        // rather than the one it showed before.
        this.itemView.setOnClickListener(view -> CommentViewHolder.handleClick(callback, item, view));
    }
}
