/*
 * Shows the user's chat list in a swipe-to-refresh RecyclerView and acts as the view for a
 * ChatListPresenter. onCreate sets the layout, toolbar, theme and list, then builds a
 * ChatListPresenterImpl from the AppDependencies repository, asks it to load chats and stores it.
 * The presenter reports back through showChats, setLoading, setErrorVisible and showSnackbar.
 * Tapping a chat clears its highlight, selects it in the adapter and opens ChatActivity for a
 * result, and a result flagged ACTION_RELOAD makes the presenter load the chats again.
 */
package br.com.solvovia.android.ui.listchats;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Chat;

import br.com.solvovia.android.ui.chat.ChatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import chatlist.ChatListAdapter;
import chatlist.ChatListPresenter;
import chatlist.ChatListPresenterImpl;
import chatlist.ChatListView;

import core.ActivityThemer;
import core.AppDependencies;

import app.extensions.ViewUtils;

import kotlin.Unit;

import app.ids.ViewIds;

public final class ListChatsActivity extends AppCompatActivity implements ChatListView {
	/**
	 * Set once in onCreate and read through getPresenter, which throws while it is still null.
	 */
	public ChatListPresenter presenter;

	private final ChatListAdapter adapter;

	/**
	 * Click callback handed to the adapter; it reads the adapter only when a click happens, after
	 * the constructor has assigned that final field.
	 */
	private final Function1<Chat, Unit> onChatClick;

    /**
     * Views found by findCachedView, keyed by view id; only non-null lookups are stored.
     */
    public java.util.Map<Integer, View> viewCache = new LinkedHashMap();

	public ListChatsActivity() {
		// Kotlin-style one-argument function object; the Lambda base is given arity 1 to match
		// Function1.
		final class ChatClickCallback extends Lambda<Unit> implements Function1<Chat, Unit> {
			ChatClickCallback() {
				super(1);
			}

			@Override // kotlin.jvm.functions.Function1
			public Unit invoke(Chat it) {
				Intrinsics.checkNotNullParameter(it, "it");
				it.setHighlight(false);
				adapter.select(it);
				Intent intent = new Intent(ListChatsActivity.this, ChatActivity.class);
				// putExtra needs Chat to be Parcelable or Serializable for this overload to apply.
				intent.putExtra("CHAT", it);
				// Request code 1300 is the one onActivityResult checks before reloading.
				startActivityForResult(intent, 1300);
				return Unit.INSTANCE;
			}
		}
		onChatClick = new ChatClickCallback();
		this.adapter = new ChatListAdapter(this.onChatClick);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload only when the chat screen finished normally and set ACTION_RELOAD to true. A null
        // intent or a missing extra means no reload.
        if (requestCode == 1300 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("ACTION_RELOAD", false)) {
            getPresenter().loadChats();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, or the lookups return null.
        setContentView(br.com.solvovia.android.R.layout.activity_list_chats);
        setSupportActionBar((Toolbar) findCachedView(ViewIds.TOOLBAR));
        ActivityThemer.INSTANCE.applyTheme(this, getDelegate(), false);
        setupViews();
        ChatListPresenterImpl it = new ChatListPresenterImpl(this, AppDependencies.INSTANCE.provideRepository(this));
        // loadChats runs before setPresenter; the view callbacks here do not read the presenter,
        // but the refresh listener and onActivityResult do, and getPresenter throws until the next
        // line stores it.
        it.loadChats();
        setPresenter(it);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(br.com.solvovia.android.R.menu.menu_list_chats, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int i = item.getItemId();
        // The toolbar's up arrow closes this screen; any other unlisted item is ignored but still
        // reported as handled.
        if (i != android.R.id.home) {
            switch (i) {
                case br.com.solvovia.android.R.id.menu_mark_read:
                    getPresenter().markAllRead();
                    break;
            }
        } else {
            finish();
        }
        return true;
    }

    /**
     * The refresh listener stops the swipe spinner at once, so the only progress shown afterwards
     * is whatever setLoading turns on.
     */
    private final void setupViews() {
		((SwipeRefreshLayout) findCachedView(ViewIds.SWIPE_REFRESH)).setColorSchemeResources(br.com.solvovia.android.R.color.colorPrimary);
		((SwipeRefreshLayout) findCachedView(ViewIds.SWIPE_REFRESH)).setOnRefreshListener(
                () -> {
					((SwipeRefreshLayout) ListChatsActivity.this.findCachedView(ViewIds.SWIPE_REFRESH)).setRefreshing(false);
					getPresenter().loadChats();
				});
		RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.LIST);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
	}

    /**
     * Returns the presenter or throws UninitializedPropertyAccessException; the trailing return
     * null is never reached because that call always throws.
     */
    public ChatListPresenter getPresenter() {
        ChatListPresenter chatListPresenter = this.presenter;
        if (chatListPresenter != null) {
            return chatListPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public void setPresenter(ChatListPresenter chatListPresenter) {
        // A null presenter is rejected here with an exception.
        Intrinsics.checkNotNullParameter(chatListPresenter, "<set-?>");
        this.presenter = chatListPresenter;
    }

    @Override
    public void showChats(List<Chat> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The adapter is emptied first and then given the new list.
        adapter.clear();
        adapter.setItems(list);
    }

    @Override
    public void showSnackbar(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        Snackbar.make((CoordinatorLayout) findCachedView(ViewIds.COORDINATOR), string, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setLoading(boolean loading) {
        // The adapter is cleared whether loading turns on or off, so the list stays empty until
        // showChats supplies items.
        adapter.clear();
        ProgressBar pb = (ProgressBar) findCachedView(ViewIds.PROGRESS);
        Intrinsics.checkNotNullExpressionValue(pb, "pb");
        ViewUtils.setVisible(pb, loading);
    }

    @Override
    public void setErrorVisible(boolean isVisible) {
        // As in setLoading, toggling the error text in either direction empties the list.
        adapter.clear();
        TextView error = (TextView) findCachedView(ViewIds.ERROR);
        Intrinsics.checkNotNullExpressionValue(error, "error");
        ViewUtils.setVisible(error, isVisible);
    }

    /**
     * Returns the cached view or looks it up with findViewById; a null result is not cached, so an
     * id missing from the layout is searched again on every call and the caller receives null.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }
}
