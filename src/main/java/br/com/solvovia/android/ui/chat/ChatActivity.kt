/*
 * Runs one conversation screen. It reads a Chat from the launching intent, builds a ChatPresenter
 * over the app repository and that chat, and implements ChatView so the presenter can push
 * messages, loading states and errors back into the views. Scrolling, the send button and the menu
 * actions all feed into the presenter. onStart and onStop mark the chat as current in App and
 * start or stop the presenter. The presenter field is assigned only after createChat runs, and the
 * listeners set in setupViews read it later, when they fire.
 */
package br.com.solvovia.android.ui.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.solvovia.android.App
import br.com.solvovia.android.R
import br.com.solvovia.android.ui.newreport.NewReportActivity
import app.chat.ChatPresenter
import app.chat.ChatPresenterImpl
import app.chat.ChatView
import app.chat.MessageAdapter
import core.ActivityThemer
import core.AppDependencies
import kotlinx.android.synthetic.main.activity_chat.*
import app.model.Chat
import app.model.Message
import app.model.Report
import app.extensions.setVisible
import app.extensions.showToast
import app.extensions.textOf
import com.google.android.material.snackbar.Snackbar

class ChatActivity : AppCompatActivity(), ChatView {
    lateinit var presenter: ChatPresenter

    /**
     * This is read lazily on first access, which is the toolbar title in onCreate; a missing
     * extra, or one of another type, fails this cast there.
     */
    private val chat: Chat by lazy { intent.getSerializableExtra("CHAT") as Chat }
    private val adapter = MessageAdapter {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        ActivityThemer.applyTheme(this, delegate)
        setSupportActionBar(toolbar)
        // chat.to must be non-null here, because the title is formatted from the recipient's name.
        supportActionBar?.title = getString(R.string.txt_username, chat.to!!.name)
        setupViews()

        val chatPresenter = ChatPresenterImpl(
            this,
            AppDependencies.provideRepository(this),
            chat
        )
        // createChat runs before the field is assigned, and nothing in this class reads presenter
        // during that call.
        chatPresenter.createChat()
        presenter = chatPresenter
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(this)
        recyclerChat.adapter = adapter
        recyclerChat.layoutManager = layoutManager

        recyclerChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling toward later items (dy > 0) shows the button and scrolling back hides
                // it. Then, with 20 items and the last visible at position 18, 20 - 18 = 2, so the
                // button is hidden anyway.
                if (dy > 0) fabBottom.show() else fabBottom.hide()
                // Near the end of the list the jump-to-bottom button is not needed
                if (layoutManager.itemCount -
                    layoutManager.findLastVisibleItemPosition() <= 2) fabBottom.hide()
            }
        })

        fabBottom.setOnClickListener { scrollToBottom() }
        buttonSend.setOnClickListener { presenter.sendMessage(message_text.textOf()) }
    }

    /**
     * The result is RESULT_OK with ACTION_RELOAD set to true, which the launching screen can read
     * before this activity finishes.
     */
    override fun close() {
        Intent().also {
            it.putExtra("ACTION_RELOAD", true)
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        pb_send.setVisible(isLoading)
        // INVISIBLE rather than GONE keeps the send button's space in the layout while pb_send
        // shows.
        buttonSend.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    override fun setInputText(text: String) {
        message_text.setText(text)
    }

    override fun addMessage(message: Message) {
        adapter.addMessage(message)
    }

    override fun showMessages(list: List<Message>) {
        adapter.addMessages(list)
    }

    override fun scrollToBottom() {
        // Posting defers the scroll until the list has handled any items just added; with 10 items
        // it targets position 9.
        recyclerChat.post {
            recyclerChat.layoutManager?.scrollToPosition(adapter.itemCount - 1)
            message_text.requestLayout()
        }
    }

    /**
     * This only reveals the jump-to-bottom button and does not scroll.
     */
    override fun notifyNewMessages() {
        fabBottom.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            R.id.menu_report -> {
                // The report carries null as its first value, the recipient, and a text naming
                // this chat's id, and is passed under the REPORT key that NewReportActivity reads.
                val report = Report(null, chat.to!!, "CHAT: ${chat.id}")
                startActivity(Intent(this, NewReportActivity::class.java).apply {
                    putExtra("REPORT", report)
                })
            }

            R.id.menu_block ->
                if (!isFinishing) AlertDialog.Builder(this)
                    .setTitle(R.string.txt_alert_block_title)
                    .setMessage(R.string.txt_alert_block_chat)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _, _ -> presenter.block() }
                    .show()

            R.id.menu_delete ->
                if (!isFinishing) AlertDialog.Builder(this)
                    .setTitle(R.string.txt_alert_confirm_title)
                    .setMessage(R.string.txt_alert_hide)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _, _ -> presenter.delete() }
                    .show()
        }
        // true is returned for every item, including ids not handled above.
        return true
    }

    override fun onStart() {
        super.onStart()
        // App.currentChatId names this chat only between onStart and onStop.
        App.currentChatId = chat.id
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        App.currentChatId = null
        presenter.stop()
    }

    override fun showSnackbar(text: String) {
        Snackbar.make(viewRoot, text, Snackbar.LENGTH_LONG).show()
    }

    override fun showSnackbar(resId: Int) = showSnackbar(getString(resId))

    /**
     * Shows the toast and finishes, like the report screen's version.
     */
    override fun finishWithError() {
        showToast(getString(R.string.txt_error_create_chat))
        finish()
    }

    override fun showProgress(isLoading: Boolean) {
        // pb is the general progress indicator, separate from pb_send, which setLoading uses.
        pb.setVisible(isLoading)
    }
}
