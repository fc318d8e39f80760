package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list of rows that report taps to the callback given at construction.
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final Function1<? super T, Unit> callback;
    private final ArrayList<T> items = new ArrayList<>();

    protected ItemListAdapter(Function1<? super T, Unit> callback) {
        this.callback = callback;
    }

    /**
     * Appends to the current rows. Call clear first to replace them.
     */
    public final void setItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Redraws the row of an item whose state changed, such as a cleared highlight. */
    public final void select(T item) {
        // The item is found by equals. An item not in the list is ignored.
        int position = items.indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        // Every row gets the same callback given at construction.
        holder.bind(items.get(position), callback);
    }
}
