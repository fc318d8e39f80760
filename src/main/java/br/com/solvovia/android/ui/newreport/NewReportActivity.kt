/*
 * Lets the user file a Report supplied by the caller. It reads the Report from the intent, titles
 * the screen with the reported user's name, and passes the typed reason to a ReportPresenter when
 * Done is tapped. The presenter, built over the app repository and that report, calls back through
 * ReportView to toggle the Done button, show snackbars, or show a toast and close.
 */
package br.com.solvovia.android.ui.newreport

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import br.com.solvovia.android.App
import br.com.solvovia.android.R
import core.ActivityThemer
import core.AppDependencies
import kotlinx.android.synthetic.main.activity_new_report.*
import app.model.Report
import report.ReportPresenter
import report.ReportPresenterImpl
import report.ReportView
import app.extensions.showToast
import app.extensions.textOf
import com.google.android.material.snackbar.Snackbar

class NewReportActivity : AppCompatActivity(), ReportView {
    lateinit var presenter: ReportPresenter

    /**
     * A missing or wrong-typed REPORT extra fails this cast on first access, in onCreate.
     */
    private val report: Report by lazy { intent.getSerializableExtra("REPORT") as Report }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_report)
        setSupportActionBar(toolbar)
        ActivityThemer.applyTheme(this, delegate)
        // Unlike chat.to in ChatActivity, this uses a safe call, so a null reported passes null
        // into the format.
        supportActionBar?.title = getString(R.string.txt_username_report, report.reported?.name)

        // The listener is set before presenter is assigned; a click can only arrive after onCreate
        // returns.
        buttonDone.setOnClickListener { presenter.submit(reason.textOf()) }

        presenter = ReportPresenterImpl(
            this,
            AppDependencies.provideRepository(this),
            report
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_report, menu)
        // The blacklist item only appears when the user's permission is above 1; otherwise it stays
        // as the menu resource declares it.
        if (App.prefs.permission > 1) {
            menu.findItem(R.id.menu_blacklist).isVisible = true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()

            // This is reachable only when the permission check above made the item visible.
            R.id.menu_blacklist -> presenter.blacklist()
        }
        // true is returned even for items not handled above.
        return true
    }

    override fun showSnackbar(text: String) {
        Snackbar.make(viewRoot, text, Snackbar.LENGTH_LONG).show()
    }

    override fun showSnackbar(resId: Int) = showSnackbar(getString(resId))

    override fun setSending(isSending: Boolean) {
        // The button hides while sending and shows again after, so a failed send can be retried.
        if (isSending) buttonDone.hide() else buttonDone.show()
    }

    override fun showErrorAndFinish(resId: Int) {
        // The toast stays on screen after finish, unlike a snackbar tied to viewRoot.
        showToast(getString(resId))
        finish()
    }
}
