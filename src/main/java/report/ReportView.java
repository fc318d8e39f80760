package report;

import app.base.MvpView;

public interface ReportView extends MvpView<ReportPresenter> {
    void showSnackbar(int resId);

    /**
     * True while a report is being sent.
     */
    void setSending(boolean isSending);

    /** Shows the message and closes the screen. */
    void showErrorAndFinish(int resId);
}
