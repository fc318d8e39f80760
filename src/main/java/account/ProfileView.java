package account;

import app.base.MvpView;

public interface ProfileView extends MvpView<ProfilePresenter> {
    void close();

    /** The page with the sign-in button. */
    void showLoginStep();

    /** The page with the name and age fields. */
    void showNameStep();

    /**
     * Used for sign-in as well as for saving.
     */
    void setSaveLoading(boolean loading);

    void showMessageRes(int resId);
}
