/*
 * Shows the chat list. Each row gives the other user's name through a string format, the chat's
 * date in the short date-time style, and a background that marks highlighted chats.
 * ItemListAdapter owns the list and hands each holder its item and the tap callback given at
 * construction.
 */
package chatlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;

import app.base.BaseViewHolder;
import app.base.ItemListAdapter;
import app.extensions.DateExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.model.Chat;

import br.com.solvovia.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatListAdapter extends ItemListAdapter<Chat> {
    public ChatListAdapter(Function1<? super Chat, Unit> callback) {
        super(callback);
    }

    @Override
    public BaseViewHolder<Chat> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_chat, false));
    }

    static final class ChatViewHolder extends BaseViewHolder<Chat> {
        ChatViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Chat item, Function1<? super Chat, Unit> callback) {
            // A chat without a recipient still formats, with an empty name in the username text.
            String name = item.getTo() == null ? "" : item.getTo().getName();
            ((TextView) itemView.findViewById(R.id.item_chat_name)).setText(itemView.getContext().getString(R.string.txt_username, name));
            ((TextView) itemView.findViewById(R.id.item_chat_date)).setText(DateExtensionsKt.formatDate(item.getDate(), DateFormat.SHORT));
            // Chats with unseen messages stand out.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), item.getHighlight() ? R.color.colorHighlight : R.color.colorBackground));
            // Set again on every bind, because a recycled holder must report its new item, not the
            // last one it showed.
            itemView.setOnClickListener(view -> callback.invoke(item));
        }
    }
}
