/*
 * A list row that fills its views from one item of type T and is given the callback it may invoke
 * with that item.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, Function1<? super T, Unit> callback);
}
