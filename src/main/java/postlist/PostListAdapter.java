/*
 * Shows feed posts as rows: category, text, and an info line formatted from the author's name, the
 * post's short date-time and its comment count. The row sits over a background that marks
 * highlighted posts. Rows are built from item_post and filled by the holder each time RecyclerView
 * binds them, with the tap callback from ItemListAdapter.
 */
package postlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;

import app.base.BaseViewHolder;
import app.base.ItemListAdapter;
import app.extensions.DateExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.model.Post;

import br.com.solvovia.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostListAdapter extends ItemListAdapter<Post> {
    public PostListAdapter(Function1<? super Post, Unit> callback) {
        super(callback);
    }

    @Override
    public BaseViewHolder<Post> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(ViewExtensionsKt.inflate(parent, R.layout.item_post, false));
    }

    static final class PostViewHolder extends BaseViewHolder<Post> {
        PostViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Post item, Function1<? super Post, Unit> callback) {
            // A post with no user still gets an info line, with an empty name.
            String name = item.getUser() == null ? "" : item.getUser().getName();
            ((TextView) itemView.findViewById(R.id.item_post_category)).setText(item.getCategory());
            ((TextView) itemView.findViewById(R.id.item_post_text)).setText(item.getText());
            ((TextView) itemView.findViewById(R.id.item_post_info)).setText(itemView.getContext().getString(
                    R.string.txt_post_info, name, DateExtensionsKt.formatDate(item.getDate(), DateFormat.SHORT), item.getCommentsCount()));
            // Posts with unseen comments stand out.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), item.getHighlight() ? R.color.colorHighlight : R.color.colorBackground));
            // Set on every bind so a recycled row reports the post it now shows.
            itemView.setOnClickListener(view -> callback.invoke(item));
        }
    }
}
