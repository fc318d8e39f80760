/*
 * Main post feed: lists posts in a swipe-to-refresh RecyclerView and acts as the PostListView for
 * a PostListPresenter. onCreate counts the launch, wires the drawer, bottom navigation and list,
 * may show a rating prompt, creates a PostListPresenterImpl from the AppDependencies repository,
 * then selects a bottom tab and requests a Firebase Messaging token. The drawer and the bottom bar
 * share one onNavigationItemSelected handler: bottom tabs pass a PostFilter to the presenter,
 * while drawer entries open screens, dialogs or share and email actions. Opening a post and
 * writing one both use request code 1200, and a result flagged ACTION_RELOAD reloads the
 * presenter.
 */
package br.com.solvovia.android.ui.listposts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filter.PostFilter;
import app.model.Post;

import br.com.solvovia.android.App;
import br.com.solvovia.android.ui.listchats.ListChatsActivity;
import br.com.solvovia.android.ui.newpost.NewPostActivity;
import br.com.solvovia.android.ui.post.PostActivity;
import br.com.solvovia.android.ui.profile.ProfileActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import postlist.PostListAdapter;
import postlist.PostListPresenter;
import postlist.PostListPresenterImpl;
import postlist.PostListView;

import core.ActivityThemer;
import core.AppDependencies;
import core.UserPreferences;

import app.extensions.ShareUtils;
import app.extensions.ViewUtils;

import kotlin.Unit;

import app.ids.ViewIds;

public final class ListPostsActivity extends AppCompatActivity implements PostListView, NavigationView.OnNavigationItemSelectedListener, BottomNavigationView.OnNavigationItemSelectedListener {
    public PostListPresenter presenter;
    /**
     * Built in the constructor around the click callback, so it exists before onCreate attaches it
     * to the list.
     */
    private final PostListAdapter adapter;
    private final Function1<Post, Unit> onPostClick;
    /**
     * Views found by findCachedView, keyed by view id; null lookups are not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public ListPostsActivity() {
        final class PostClickCallback extends Lambda<Unit> implements Function1<Post, Unit> {
            PostClickCallback() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Post post) {
                openPost(post);
                return Unit.INSTANCE;
            }

            /**
             * Clears the post's highlight, selects it in the adapter and opens PostActivity with
             * the post under the "POST" extra.
             */
            public void openPost(Post it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.setHighlight(false);
                adapter.select(it);
                Intent intent = new Intent(ListPostsActivity.this, PostActivity.class);
                intent.putExtra("POST", it);
                // Request code 1200 is shared with the write action in onOptionsItemSelected, and
                // onActivityResult treats both alike.
                startActivityForResult(intent, 1200);
            }
        }
        Function1<Post, Unit> onClick = new PostClickCallback();
        this.onPostClick = onClick;
        this.adapter = new PostListAdapter(onClick);
    }

    /**
     * The toggle is added as a drawer listener so the toolbar icon follows drawer movement, and
     * syncState makes the icon match the drawer's current state; both navigation views report to
     * this activity.
     */
    private final void setupDrawer() {
        androidx.appcompat.app.ActionBarDrawerToggle it = new androidx.appcompat.app.ActionBarDrawerToggle(this, (DrawerLayout) findCachedView(ViewIds.DRAWER), (Toolbar) findCachedView(ViewIds.TOOLBAR), br.com.solvovia.android.R.string.txt_drawer_open, br.com.solvovia.android.R.string.txt_drawer_close);
        ((DrawerLayout) findCachedView(ViewIds.DRAWER)).addDrawerListener(it);
        it.syncState();
        ((NavigationView) findCachedView(ViewIds.NAVIGATION)).setNavigationItemSelectedListener(this);
        ((BottomNavigationView) findCachedView(ViewIds.BOTTOM_NAV)).setOnNavigationItemSelectedListener(this);
    }

    private final void setupList() {
        ((SwipeRefreshLayout) findCachedView(ViewIds.SWIPE_REFRESH)).setColorSchemeResources(br.com.solvovia.android.R.color.colorPrimary);
        ((SwipeRefreshLayout) findCachedView(ViewIds.SWIPE_REFRESH)).setOnRefreshListener(
                () -> {
					((SwipeRefreshLayout) ListPostsActivity.this.findCachedView(ViewIds.SWIPE_REFRESH)).setRefreshing(false);
					// Pulling to refresh stops the spinner at once and asks the presenter to
					// reload with its current filter and category.
					getPresenter().reload();
				});
		RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.LIST);
		recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Slides the bottom navigation out of view while scrolling down and back in while scrolling up
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Translation follows the scroll delta clamped to the bar height: with height 150
                // and translation 100, dy 80 gives min(150, 180) = 150 (fully hidden), and dy -120
                // gives max(0, -20) = 0 (fully shown).
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ((BottomNavigationView) ListPostsActivity.this.findCachedView(ViewIds.BOTTOM_NAV)).setTranslationY(Math.max(0.0f, Math.min(((BottomNavigationView) ListPostsActivity.this.findCachedView(ViewIds.BOTTOM_NAV)).getHeight(), ((BottomNavigationView) ListPostsActivity.this.findCachedView(ViewIds.BOTTOM_NAV)).getTranslationY() + dy)));
            }
        });
        // The switch is attached only if the drawer menu has the night mode item.
        MenuItem nightModeItem = ((NavigationView) findCachedView(ViewIds.NAVIGATION)).getMenu().findItem(br.com.solvovia.android.R.id.nav_night_mode);
        if (nightModeItem != null) {
            Switch nightModeSwitch = new Switch(this);
            // The checked state is set before the listener is attached, so this initial value does
            // not trigger a theme change.
            nightModeSwitch.setChecked(App.Companion.getPrefs().isNightMode());
            nightModeSwitch.setOnCheckedChangeListener(
                    (button, checked) -> {
						// The theme is re-applied only when the new state differs from the stored
						// preference.
						if (checked != App.Companion.getPrefs().isNightMode()) {
							App.Companion.getPrefs().setNightMode(checked);
                            ActivityThemer.INSTANCE.applyTheme(ListPostsActivity.this, getDelegate(), true);
                        }
                    });
            nightModeItem.setActionView(nightModeSwitch);
        }
    }

    @Override
    public void showPosts(List<Post> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // setErrorVisible(false) already clears the adapter and resets the bar; the explicit
        // clear, setItems and reset that follow replace the list and show the bottom bar for the
        // new content.
        setErrorVisible(false);
        adapter.clear();
        adapter.setItems(list);
        ((BottomNavigationView) findCachedView(ViewIds.BOTTOM_NAV)).setTranslationY(0.0f);
    }

    @Override
    public void setErrorVisible(boolean isVisible) {
        // Either visibility clears the list and slides the bottom bar fully back into view.
        adapter.clear();
        TextView error = (TextView) findCachedView(ViewIds.ERROR);
        Intrinsics.checkNotNullExpressionValue(error, "error");
        ViewUtils.setVisible(error, isVisible);
        ((BottomNavigationView) findCachedView(ViewIds.BOTTOM_NAV)).setTranslationY(0.0f);
    }

    @Override
    public void showTitle(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // Without a support action bar the title is left unchanged; the same holds in
        // setToolbarTitle.
        if (supportActionBar != null) {
            supportActionBar.setTitle(string);
        }
    }

    @Override
    public void setToolbarTitle(int titleRes) {
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(titleRes));
        }
    }

    @Override
    public void showMessage(int resId) {
        // Resolves the string resource and shows it through showSnackbar.
        String string = getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(resId)");
        showSnackbar(string);
    }

    @Override
    public void showSnackbar(String str) {
        Intrinsics.checkNotNullParameter(str, "string");
        Snackbar snackbar = Snackbar.make((CoordinatorLayout) findCachedView(ViewIds.COORDINATOR), str, Snackbar.LENGTH_LONG);
        Intrinsics.checkNotNullExpressionValue(snackbar, "make(coordinator, string, Snackbar.LENGTH_LONG)");
        snackbar.show();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The adapter is cleared whether loading turns on or off; items return only through
        // showPosts.
        adapter.clear();
        ProgressBar pb = (ProgressBar) findCachedView(ViewIds.PROGRESS);
        Intrinsics.checkNotNullExpressionValue(pb, "pb");
        ViewUtils.setVisible(pb, isLoading);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Set only by the three bottom tabs; every other branch returns before setFilter is
        // reached.
        PostFilter filter;
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case br.com.solvovia.android.R.id.bottom_nav_following:
                filter = PostFilter.FOLLOWING;
                break;
            case br.com.solvovia.android.R.id.bottom_nav_trending:
                filter = PostFilter.TRENDING;
                break;
            case br.com.solvovia.android.R.id.bottom_nav_home:
                filter = PostFilter.ALL;
                break;
            case br.com.solvovia.android.R.id.nav_private:
                // Logged-in users go to the chat list; others are sent to ProfileActivity instead.
                if (ActivityThemer.INSTANCE.isLoggedIn()) {
                    startActivity(new Intent(this, ListChatsActivity.class));
                    return true;
                }
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            case br.com.solvovia.android.R.id.nav_edit:
                startActivity(new Intent(this, ProfileActivity.class));
                return true;
            case br.com.solvovia.android.R.id.nav_rate:
                // The dialog is skipped while the activity is finishing, since a dialog on a
                // finishing activity can fail to attach to its window.
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(br.com.solvovia.android.R.string.txt_nav_rate);
                    builder.setMessage(br.com.solvovia.android.R.string.txt_nav_rate_alert);
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // Unlike the launch-count prompt, this path does not set the rated
                            // flag.
                            ShareUtils.rateApp(ListPostsActivity.this);
                        }
                    });
                    Intrinsics.checkNotNullExpressionValue(builder, "this");
                    builder.show();
                }
                return true;
            case br.com.solvovia.android.R.id.nav_send_email:
                String emailSubject = getString(br.com.solvovia.android.R.string.txt_nav_send_email);
                Intrinsics.checkNotNullExpressionValue(emailSubject, "getString(R.string.txt_nav_send_email)");
                ShareUtils.sendEmail(this, emailSubject, null);
                return true;
            case br.com.solvovia.android.R.id.nav_share:
                ShareUtils.shareApp(this);
                return true;
            case br.com.solvovia.android.R.id.nav_feedback:
                String feedbackSubject = getString(br.com.solvovia.android.R.string.txt_nav_feedback);
                Intrinsics.checkNotNullExpressionValue(feedbackSubject, "getString(R.string.txt_nav_feedback)");
                ShareUtils.sendEmail(this, feedbackSubject, null);
                return true;
            // Unknown ids are reported as handled without changing the filter.
            default:
                return true;
        }
        getPresenter().setFilter(filter);
        // Returning true lets the navigation view mark the item as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before leaving the screen.
        if (((DrawerLayout) findCachedView(ViewIds.DRAWER)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findCachedView(ViewIds.DRAWER)).closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload only when the opened screen set ACTION_RELOAD to true.
        if (requestCode == 1200 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("ACTION_RELOAD", false)) {
            getPresenter().reload();
        }
    }

    @Override
    protected void onStart() {
        // The header name is refreshed on every start, so a name changed in ProfileActivity shows
        // on return.
        super.onStart();
        showUserName();
    }

    private final void subscribeToNotifications() {
        // The token arrives asynchronously and is stored only on success; with no failure
        // listener, a failed fetch leaves the stored token as it was.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(
                token -> {
					UserPreferences prefs = App.Companion.getPrefs();
					Intrinsics.checkNotNullExpressionValue(token, "token");
					prefs.setPushToken(token);
				});
	}

    private final void showUserName() {
        // Reads the name view from the first header of the navigation drawer.
        TextView name = (TextView) ((NavigationView) findCachedView(ViewIds.NAVIGATION)).getHeaderView(0).findViewById(br.com.solvovia.android.R.id.nav_header_name);
        String userName = App.Companion.getPrefs().getUserName();
        // Falls back to "Visitante" when the stored name is blank.
        name.setText(getString(br.com.solvovia.android.R.string.txt_username,  kotlin.text.StringsKt.isBlank(userName) ? "Visitante" : userName));
        // Tapping the name opens ProfileActivity.
        name.setOnClickListener(
                view -> ListPostsActivity.this.startActivity(new Intent(ListPostsActivity.this, ProfileActivity.class)));
    }

    private final void showRateDialog() {
        App.Companion companion = App.Companion;
        // onCreate increments the count before this runs, so the current launch is included:
        // counts 5, 10 and 15 prompt, while 7 or 0 do not.
        int launchCount = companion.getPrefs().getLaunchCount();
        // Ask for a rating on every fifth launch until the app has been rated
        if (!companion.getPrefs().isRated() && launchCount > 0 && launchCount % 5 == 0 && !isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(br.com.solvovia.android.R.string.txt_nav_rate);
            builder.setMessage(br.com.solvovia.android.R.string.txt_nav_rate_alert);
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i) {
                    // The flag is set before the store opens, so the prompt stops even if no
                    // rating follows; Cancel leaves it unset, so the prompt comes back at the next
                    // multiple of five.
                    App.Companion.getPrefs().setRated(true);
                    ShareUtils.rateApp(ListPostsActivity.this);
                }
            });
            Intrinsics.checkNotNullExpressionValue(builder, "this");
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(br.com.solvovia.android.R.layout.activity_list_posts);
        setSupportActionBar((Toolbar) findCachedView(ViewIds.TOOLBAR));
        ActivityThemer.INSTANCE.applyTheme(this, getDelegate(), false);
        // The count must be incremented before showRateDialog, which reads it.
        App.Companion.getPrefs().setLaunchCount(App.Companion.getPrefs().getLaunchCount() + 1);
        setupDrawer();
        setupList();
        showRateDialog();
        PostListPresenterImpl it = new PostListPresenterImpl(this, AppDependencies.INSTANCE.provideRepository(this));
        // The presenter must be stored before the bottom tab is selected: the selection goes
        // through onNavigationItemSelected to getPresenter().setFilter. Following is chosen when
        // the launching intent has a "post" extra, and home otherwise.
        setPresenter(it);
        ((BottomNavigationView) findCachedView(ViewIds.BOTTOM_NAV)).setSelectedItemId(getIntent().hasExtra("post") ? br.com.solvovia.android.R.id.bottom_nav_following : br.com.solvovia.android.R.id.bottom_nav_home);
        subscribeToNotifications();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(br.com.solvovia.android.R.menu.menu_list_posts, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int i = item.getItemId();
        // The filter item opens the category dialog, mark read goes to the presenter, and write
        // opens NewPostActivity for a result; other ids are ignored but reported as handled.
        if (i != br.com.solvovia.android.R.id.menu_filter) {
            switch (i) {
                case br.com.solvovia.android.R.id.menu_mark_read:
                    getPresenter().markAllRead();
                    break;
                case br.com.solvovia.android.R.id.menu_write:
                    startActivityForResult(new Intent(this, NewPostActivity.class), 1200);
                    break;
            }
        } else {
            showFilterDialog();
        }
        return true;
    }

    public void showFilterDialog() {
        // Categories can be chosen only under the ALL filter; on the other tabs a message explains
        // this instead.
        if (getPresenter().getFilter() != PostFilter.ALL) {
            showMessage(br.com.solvovia.android.R.string.txt_alert_filter);
        } else if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(br.com.solvovia.android.R.string.txt_dialog_title_filters));
            // The dialog lists the categories array, and the chosen index is passed on.
            builder.setItems(br.com.solvovia.android.R.array.categories, (dialogInterface, i) -> onCategorySelected(ListPostsActivity.this, dialogInterface, i));
            Intrinsics.checkNotNullExpressionValue(builder, "this");
            builder.show();
        }
    }

    private static final void onCategorySelected(ListPostsActivity activity, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The same array resource that filled the dialog is read again, so index i names the entry
        // that was tapped.
        String[] stringArray = activity.getResources().getStringArray(br.com.solvovia.android.R.array.categories);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.categories)");
        activity.getPresenter().setCategory(stringArray[i]);
    }

    /**
     * Returns the presenter or throws UninitializedPropertyAccessException; the return null after
     * it is never reached.
     */
    public PostListPresenter getPresenter() {
        PostListPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    public void setPresenter(PostListPresenter impl) {
        Intrinsics.checkNotNullParameter(impl, "<set-?>");
        this.presenter = impl;
    }

    /**
     * Returns the cached view, or looks it up and caches it only when found; a missing id yields
     * null and is searched again on every call.
     */
    public View findCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null && (findViewById = findViewById(i)) != null) {
            map.put(Integer.valueOf(i), findViewById);
            view = findViewById;
        }
        return view;
    }
}
