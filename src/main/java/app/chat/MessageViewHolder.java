/*
 * Fills one message row with the message text and its created date in DateFormat.SHORT style, and
 * makes a tap anywhere on the row pass that message to the callback.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import app.base.BaseViewHolder;
import app.ids.ViewIds;
import app.model.Message;
import app.extensions.DateExtensionsKt;

import java.text.DateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageViewHolder extends BaseViewHolder<Message> {

    @Override
    public void bind(Message item, Function1<? super Message, Unit> callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((TextView)this.itemView.findViewById(ViewIds.messageText)).setText(item.getText());
        ((TextView)this.itemView.findViewById(ViewIds.messageDate)).setText(DateExtensionsKt.formatDate(item.getCreated(), DateFormat.SHORT));
        // The listener is replaced on each bind, so a recycled row reports the message it now
        // shows, not an earlier one.
        this.itemView.setOnClickListener(view -> callback.invoke(item));
    }

    public MessageViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
}
