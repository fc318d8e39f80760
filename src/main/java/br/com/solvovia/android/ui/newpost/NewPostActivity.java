/*
 * Screen for writing a post: onCreate inflates the layout, applies the theme, wires the category
 * field and send button, and only then creates the presenter with a repository. The category is
 * picked from a dialog built from R.array.categories. Sending hands the category and body text to
 * presenter.publish, or opens ProfileActivity when the themer reports no login. The presenter
 * answers through the NewPostView methods: it shows snackbars, toggles the send button and
 * finishes with a reload result. All view lookups go through findCachedView.
 */
package br.com.solvovia.android.ui.newpost;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.com.solvovia.android.R;
import br.com.solvovia.android.ui.profile.ProfileActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.LinkedHashMap;
import java.util.Map;

import posting.NewPostPresenter;
import posting.NewPostPresenterImpl;
import posting.NewPostView;

import app.ids.ViewIds;
import core.ActivityThemer;
import core.AppDependencies;
import app.extensions.EditTextUtils;

public final class NewPostActivity extends AppCompatActivity implements NewPostView {
    /**
     * Null until the end of onCreate; the click handlers read it only when a click arrives, after
     * it has been set.
     */
    public NewPostPresenter presenter;

    /**
     * Needs setContentView to have run first, since every lookup here goes through findCachedView
     * and an id missing from the layout would give null.
     */
    private final void initViews() {
        // The category field only opens the category picker; it cannot be typed into.
        EditText editText = (EditText) findCachedView(ViewIds.post_category);
        // A null input type stops the soft keyboard from opening, and the focus flags below keep a
        // tap from focusing the field, so a click reaches the listener at once and only the picker
        // can fill it.
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setTextIsSelectable(false);
        final NewPostActivity activity = this;
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewPostActivity.onCategoryClick(activity, view);
            }
        });
        ((FloatingActionButton) findCachedView(ViewIds.fab_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewPostActivity.onSendClick(activity, view);
            }
        });
    }

    private static final void onCategoryClick(NewPostActivity activity, View it) {
        activity.showCategoryDialog();
    }

    /**
     * Both fields are read at click time, so what is sent is whatever the picker and the user left
     * in them at that moment.
     */
    private static final void onSendClick(NewPostActivity activity, View it) {
        if (ActivityThemer.INSTANCE.isLoggedIn()) {
            NewPostPresenter presenter = activity.getPresenter();
            EditText categoryText = (EditText) activity.findCachedView(ViewIds.post_category);
            String category = EditTextUtils.textOf(categoryText);
            EditText postText = (EditText) activity.findCachedView(ViewIds.post);
            presenter.publish(category, EditTextUtils.textOf(postText));
        } else {
            // Posting requires a profile, so send the user to sign in first.
            activity.startActivity(new Intent(activity, ProfileActivity.class));
        }
    }

    /**
     * which is the index of the tapped row, and the dialog rows and categories both come from
     * R.array.categories, so tapping the third row gives which = 2 and writes categories[2].
     */
    private static final void onCategorySelected(NewPostActivity activity, String[] categories, DialogInterface dialog, int which) {
        ((EditText) activity.findCachedView(ViewIds.post_category)).setText(categories[which]);
    }

    @Override
    public void showMessageRes(int resId) {
		String string = getString(resId);
		showSnackbar(string);
    }

    /**
     * Memoizes findViewById per id. A lookup that finds nothing is not stored, so a later call for
     * that id searches the layout again. A found view stays cached for the life of the activity.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                cache.put(id, findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    public NewPostPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(NewPostPresenter presenter) {
        this.presenter = presenter;
    }

    public void showCategoryDialog() {
		final String[] categories = getResources().getStringArray(R.array.categories);
		// Skips the dialog when the activity is finishing, since the builder would attach it to a
		// window that is going away.
		if (!isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.txt_category));
			final NewPostActivity activity = this;
			builder.setItems(R.array.categories, new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int which) {
                    NewPostActivity.onCategorySelected(activity, categories, dialog, which);
                }
			});
			builder.show();
		}
    }

    @Override
    public void finishWithReload() {
		Intent intent = new Intent();
		intent.putExtra("ACTION_RELOAD", true);
		// The ACTION_RELOAD extra tells the caller to refresh its content.
		setResult(RESULT_OK, intent);
		finish();
    }

    @Override
    public void setFabVisible(boolean isVisible) {
        // Uses the button's own show and hide, which animate the change instead of just flipping
        // visibility.
        if (isVisible) {
            ((FloatingActionButton) findCachedView(ViewIds.fab_send)).show();
        } else {
            ((FloatingActionButton) findCachedView(ViewIds.fab_send)).hide();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_new_post);
		setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ActivityThemer themer = ActivityThemer.INSTANCE;
		AppCompatDelegate delegate = getDelegate();
		themer.applyTheme(this, delegate, false);
		initViews();
		setPresenter(new NewPostPresenterImpl(this, AppDependencies.INSTANCE.provideRepository(this)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		// Returns true for every item, so all menu items count as handled, while only the home
		// arrow closes the screen.
		return true;
    }

    @Override
    public void showSnackbar(String str) {
        Snackbar.make((CoordinatorLayout) findCachedView(ViewIds.coordinator), str, Snackbar.LENGTH_LONG).show();
    }
}
