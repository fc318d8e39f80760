package report;

/**
 * One presenter per Report, which may name a user, hold content, or both.
 */
public interface ReportPresenter {
    /** Sends the report with this reason; a blank reason shows a message and sends nothing. */
    void submit(String reason);

    /** Blacklists the reported user: for moderators. */
    void blacklist();
}
