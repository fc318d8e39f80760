/*
 * Supplies a RecyclerView with chat messages from a list that only grows, since addMessages and
 * addMessage only append. A row's view type is 1 when the message's user is the current one and 0
 * otherwise. onCreateViewHolder turns that type into the item_message_self or item_message layout.
 * Both layouts are bound by MessageViewHolder with the same click callback.
 */
package app.chat;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.solvovia.android.R;

import app.base.BaseViewHolder;
import app.model.Message;
import app.extensions.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdapter extends RecyclerView.Adapter<BaseViewHolder<Message>> {
    private final Function1<Message, Unit> onItemClick;
    private final ArrayList<Message> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the list falls back to type 1 instead of throwing.
        if (position >= this.items.size()) {
            return 1;
        }
        return this.items.get(position).getUser().getCurrent() ? 1 : 0;
    }

    public void addMessages(List<Message> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.addAll(list);
        // notifyDataSetChanged redraws every row, not just the appended range.
        this.notifyDataSetChanged();
    }

    public void addMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.items.add(message);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Message> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A position past the list binds nothing and leaves the holder as it was.
        if (position >= this.items.size()) {
            return;
        }
        Message item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        holder.bind(item, this.onItemClick);
    }

    @Override
    public BaseViewHolder<Message> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MessageViewHolder(ViewExtensionsKt.inflate(parent, viewType == 1 ? R.layout.item_message_self : R.layout.item_message, false));
    }

    public MessageAdapter(Function1<? super Message, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The cast narrows the wildcard type so that each bound row can pass its message to the
        // callback.
        this.onItemClick = (Function1)callback;
        this.items = new ArrayList();
    }
}
