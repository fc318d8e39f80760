/*
 * Shows one post and its comments as the CommentsView that a CommentsPresenterImpl drives.
 * onCreate builds the views, adds the post as the first list item with id 0, creates the presenter
 * and asks it to load comments. onStart and onStop publish or clear App.postId and start or stop
 * the presenter's polling. Taps on send, reply, delete, report, unfollow and chat either go to the
 * presenter or open another activity, and ProfileActivity opens instead when
 * ActivityThemer.isLoggedIn() is false. The presenter calls back into the view methods here to
 * change the list, the progress bars and the messages.
 */
package br.com.solvovia.android.ui.post

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentAdapter
import app.comments.CommentsPresenter
import app.comments.CommentsPresenterImpl
import app.comments.CommentsView
import core.ActivityThemer
import core.AppDependencies
import app.extensions.hide
import app.extensions.show
import app.extensions.textOf
import app.extensions.setVisible
import app.ids.ViewIds
import app.model.Chat
import app.model.Comment
import app.model.Post
import app.model.Report
import app.model.User
import br.com.solvovia.android.App
import br.com.solvovia.android.R
import br.com.solvovia.android.ui.chat.ChatActivity
import br.com.solvovia.android.ui.newreport.NewReportActivity
import br.com.solvovia.android.ui.profile.ProfileActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar

class PostActivity : AppCompatActivity(), CommentsView {

    /**
     * Assigned only at the end of onCreate, after loadComments has been called, so any use before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CommentsPresenter

    /**
     * Read on first access, which is in onCreate; the cast throws if the "POST" extra is missing
     * or is not a Post.
     */
    private val post: Post by lazy {
        this@PostActivity.intent.getSerializableExtra("POST") as Post
    }

    private val adapter = CommentAdapter { item ->
        // The item with id 0 is the post itself and has no options.
        if (item.id != 0) {
            // No dialog is built once the activity is finishing.
            if (!isFinishing) {
                val builder = AlertDialog.Builder(this)
                // The option position chosen in each array is decoded by onOwnCommentOption or
                // onOtherCommentOption, so the order of items in these arrays must match the
                // branches of those methods.
                if (item.user!!.current) {
                    builder.setItems(R.array.options_comment_own) { d, p -> onOwnCommentOption(item, d, p) }
                } else {
                    builder.setItems(R.array.options_comment) { d, p -> onOtherCommentOption(item, d, p) }
                }
                builder.show()
            }
        }
    }

    override fun showSnackbar(message: String) {
        Snackbar.make(findViewById<CoordinatorLayout>(ViewIds.coordinator), message, Snackbar.LENGTH_LONG).show()
    }

    override fun notifyNewComments() {
        // This only reveals the scroll button; the scroll listener in setupViews hides it again
        // when the user scrolls up or reaches the end.
        findViewById<FloatingActionButton>(ViewIds.fab_scroll).show()
    }

    override fun scrollToBottom() {
        // Scrolling to the bottom through this view callback also cancels any pending reply, while
        // the scroll button calls scrollToBottomKeepingReply and keeps the reply.
        presenter.setReplyTo(null)
        findViewById<TextView>(ViewIds.comment_reply).hide()
        scrollToBottomKeepingReply()
    }

    private fun scrollToBottomKeepingReply() {
        val recycler: RecyclerView = findViewById(ViewIds.recycler_view)
        // Posting defers the scroll until the queued layout pass has run, so itemCount already
        // includes comments added just before.
        recycler.post { scrollToLastComment() }
    }

    private fun scrollToLastComment() {
        val recycler: RecyclerView = findViewById(ViewIds.recycler_view)
        val layoutManager = recycler.layoutManager
        if (layoutManager != null) {
            // The prepended post keeps itemCount at 1 or more after onCreate, so the target
            // position is never negative. For example, the post plus 5 comments gives itemCount 6,
            // and the list scrolls to position 5.
            layoutManager.scrollToPosition(adapter.itemCount - 1)
        }
        findViewById<EditText>(ViewIds.comment_text).requestLayout()
    }

    override fun setInputText(text: String) {
        findViewById<EditText>(ViewIds.comment_text).setText(text)
    }

    override fun showComments(items: MutableList<Comment>) {
        adapter.addComments(items)
    }

    override fun showMessage(resId: Int) {
        showSnackbar(getString(resId))
    }

    override fun setLoading(isLoading: Boolean) {
        findViewById<ProgressBar>(ViewIds.pb_send).setVisible(isLoading)
        // INVISIBLE instead of GONE keeps the send button's space in the layout while the progress
        // bar is shown.
        findViewById<ImageButton>(ViewIds.comment_send).visibility = if (isLoading) { View.INVISIBLE } else { View.VISIBLE }
    }

    override fun setRefreshing(isLoading: Boolean) {
        findViewById<ProgressBar>(ViewIds.pb).setVisible(isLoading)
    }

    override fun onPostDeleted() {
        // The caller receives RESULT_OK with ACTION_RELOAD set to true before this screen closes.
        val data = Intent()
        data.putExtra("ACTION_RELOAD", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun addComment(item: Comment) {
        adapter.addComment(item)
    }

    override fun removeComment(item: Comment) {
        adapter.removeComment(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        ActivityThemer.applyTheme(this, delegate)
        setupViews()
        // The post itself is shown as the first, highlighted item.
        adapter.prependComment(Comment(0, null, post.text, post.user!!.apply { highlight = true }, post.date))
        // The presenter receives this activity as its view, together with the repository and the
        // post being shown.
        val commentsPresenter = CommentsPresenterImpl(this, AppDependencies.provideRepository(this), post)
        commentsPresenter.loadComments()
        presenter = commentsPresenter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_post, menu)

        // Delete is offered to the post's author, or whenever the user's permission is above 1.
        if (post.user!!.current || App.prefs.permission > 1) {
            // The safe call leaves the menu unchanged if it has no delete item.
            menu.findItem(R.id.menu_delete)?.isVisible = true
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch ends by returning true, and so does an unmatched id, so the superclass
        // handler is never called.
        when (item.itemId) {
            android.R.id.home -> { finish(); return true }
            R.id.menu_delete -> {
                if (!isFinishing) {
                    // Nothing is deleted until OK is pressed in this confirmation.
                    AlertDialog.Builder(this)
                    .setTitle(R.string.txt_alert_confirm_title)
                    .setMessage(R.string.txt_alert_confirm)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _, _ -> presenter.delete() }
                    .show()
                } else {
                    return true
                }
            }
            R.id.menu_report -> {
                if (ActivityThemer.isLoggedIn()) {
                    val intent = Intent(this, NewReportActivity::class.java)
                    // The report is about the post's author and the post text.
                    intent.putExtra("REPORT", Report(null, post.user, post.text))
                    startActivity(intent)
                    return true
                } else {
                    // A user who is not logged in is sent to ProfileActivity instead of the report
                    // screen.
                    startActivity(Intent(this, ProfileActivity::class.java))
                    return true
                }
            }
            R.id.menu_unfollow -> {
                if (ActivityThemer.isLoggedIn()) {
                    if (!isFinishing) {
                        // Unfollowing needs a login and a confirmation before presenter.unfollow
                        // runs.
                        AlertDialog.Builder(this)
                                .setTitle(R.string.txt_alert_confirm_title)
                                .setMessage(R.string.txt_alert_unfollow)
                                .setNegativeButton(android.R.string.cancel, null)
                                .setPositiveButton(android.R.string.ok) { _, _ -> presenter.unfollow() }
                                .show()
                    } else {
                        return true
                    }
                } else {
                    startActivity(Intent(this, ProfileActivity::class.java))
                    return true
                }
            }
        }
        return true
    }

    /**
     * Called from position 0 of both comment option menus. It stores the reply target in the
     * presenter, shows the banner with the author's name and the comment text, and focuses the
     * input. A comment with a null user throws.
     */
    fun replyTo(item: Comment) {
        presenter.setReplyTo(item)
        findViewById<TextView>(ViewIds.comment_reply).show()
        findViewById<TextView>(ViewIds.comment_reply).text = getString(R.string.txt_username_reply, item.user!!.name, item.text)
        findViewById<EditText>(ViewIds.comment_text).requestFocus()
    }

    private fun setupViews() {
        val recycler: RecyclerView = findViewById(ViewIds.recycler_view)
        val layoutManager = LinearLayoutManager(recycler.context)

        recycler.adapter = adapter
        recycler.layoutManager = layoutManager
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A downward scroll (dy > 0) shows the button and an upward scroll hides it.
                if (dy > 0) {
                    findViewById<FloatingActionButton>(ViewIds.fab_scroll).show()
                } else {
                    findViewById<FloatingActionButton>(ViewIds.fab_scroll).hide()
                }
                // The button is also hidden near the end of the list. With 10 items and position 8
                // as the last visible one, 10 - 8 = 2, which is 2 or less, so the button hides.
                if (layoutManager.itemCount - layoutManager.findLastVisibleItemPosition() <= 2) {
                    findViewById<FloatingActionButton>(ViewIds.fab_scroll).hide()
                }
            }
        })

        // Tapping the reply banner cancels the reply and hides the banner.
        findViewById<TextView>(ViewIds.comment_reply).setOnClickListener { p0 ->
            presenter.setReplyTo(null)
            p0.hide()
        }

        // Unlike scrollToBottom, the button's scroll leaves any pending reply in place.
        findViewById<FloatingActionButton>(ViewIds.fab_scroll).setOnClickListener { scrollToBottomKeepingReply() }

        findViewById<ImageButton>(ViewIds.comment_send).setOnClickListener {
            if (ActivityThemer.isLoggedIn()) {
                // The presenter receives the current input text and any stored reply target.
                presenter.sendComment(findViewById<EditText>(ViewIds.comment_text).textOf())
            } else {
                startActivity(Intent(this@PostActivity, ProfileActivity::class.java))
            }
        }
    }

    private fun onOwnCommentOption(item: Comment, dialog: DialogInterface?, which: Int) {
        // which is the position in options_comment_own: 0 replies and 1 deletes after a
        // confirmation. Any other position does nothing.
        when (which) {
            0 -> {
                replyTo(item)
            }
            1 -> {
                if (!isFinishing) {
                    AlertDialog.Builder(this)
                            .setTitle(R.string.txt_alert_confirm_title)
                            .setMessage(R.string.txt_alert_confirm)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.deleteComment(item) }
                            .show()
                }
            }
        }
    }

    private fun onOtherCommentOption(item: Comment, dialog: DialogInterface?, which: Int) {
        // The when is an expression. Positions 0 and anything unmatched return early, and
        // positions 1 and 2 build the intent started below.
        val intent: Intent = when (which) {
            0 -> {
                replyTo(item)
                return
            }
            1 -> {
                if (ActivityThemer.isLoggedIn()) {
                    // The chat gets a new User built from only the comment author's id and name.
                    Intent(this, ChatActivity::class.java).apply { putExtra("CHAT", Chat(to = User(item.user!!.id, item.user!!.name))) }
                } else {
                    Intent(this, ProfileActivity::class.java)
                }
            }

            2 -> {
                if (ActivityThemer.isLoggedIn()) {
                    // The report carries the comment's author and the comment text, not the
                    // post's.
                    Intent(this, NewReportActivity::class.java).apply { putExtra("REPORT", Report(null, item.user, item.text)) }
                } else {
                    Intent(this, ProfileActivity::class.java)
                }
            }
            else -> {
                return
            }
        }

        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // App.postId holds this post's id only while the screen is started, and polling runs only
        // for that same period.
        App.postId = post.id
        presenter.startPolling()
    }

    override fun onStop() {
        super.onStop()
        App.postId = null
        presenter.stopPolling()
    }
}
