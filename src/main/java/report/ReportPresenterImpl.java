/*
 * Turns the report screen's two actions into repository calls and passes each outcome back to the
 * view. Submitting checks the reason first. It then marks the view as sending and builds a request
 * map from the reason plus whichever of the reported user's id and the content are present, and
 * waits for the callback. Blacklisting sends the reported user's id at once. Both callbacks send a
 * failure through one helper that prefers the server's text over a fixed string resource.
 */
package report;

import java.util.HashMap;

import app.model.Report;

import br.com.solvovia.android.R;

import data.source.Repository;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ReportPresenterImpl implements ReportPresenter {
    private final ReportView view;
    private final Repository repository;
    private final Report report;

    public ReportPresenterImpl(ReportView view, Repository repository, Report report) {
        this.view = view;
        this.repository = repository;
        this.report = report;
    }

    @Override
    public void submit(String reason) {
        // StringsKt.isBlank counts an empty or whitespace-only reason as blank, so the sending
        // state is never switched on for it.
        if (StringsKt.isBlank(reason)) {
            view.showSnackbar(R.string.txt_error_reason);
            return;
        }
        view.setSending(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reason", reason);
        // Keys are added only when their value exists, so the map can hold as little as the reason
        // alone.
        if (report.getReported() != null) {
            map.put("reported_id", report.getReported().getId());
        }
        if (report.getContent() != null) {
            map.put("content", report.getContent());
        }
        repository.createContent(map, (success, error) -> {
            // Sending ends before the outcome is shown, on success and on failure alike.
            view.setSending(false);
            if (success) {
                view.showErrorAndFinish(R.string.txt_report_sent);
            } else {
                showError(error, R.string.txt_error_send);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void blacklist() {
        repository.blockUser(report.getReported().getId(), (success, error) -> {
            if (success) {
                view.showSnackbar(R.string.txt_success_blacklist);
            } else {
                showError(error, R.string.txt_error_block);
            }
            return Unit.INSTANCE;
        });
    }

    /** The server's message when it gave one, else the given text. */
    private void showError(String error, int fallbackRes) {
        if (error != null) {
            view.showSnackbar(error);
        } else {
            view.showSnackbar(fallbackRes);
        }
    }
}
