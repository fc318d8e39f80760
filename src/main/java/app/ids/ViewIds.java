/*
 * Gathers R.id values under plain static constants so Java code can name view ids through one
 * class. Several ids appear twice, once in upper case and once under the resource's own name.
 * TOOLBAR and toolbar, COORDINATOR and coordinator, and PROGRESS and pb each hold the same R.id
 * value, so either name finds the same view.
 */
package app.ids;

import br.com.solvovia.android.R;

/**
 * The view ids that the screens and list rows look up.
 */
public final class ViewIds {
    public static final int TOOLBAR = R.id.toolbar;
    public static final int COORDINATOR = R.id.coordinator;
    public static final int DRAWER = R.id.drawer;
    public static final int NAVIGATION = R.id.navigation;
    public static final int BOTTOM_NAV = R.id.bottom_nav;
    public static final int SWIPE_REFRESH = R.id.swipe_refresh;
    public static final int LIST = R.id.list;
    public static final int ERROR = R.id.error;
    /**
     * PROGRESS maps to the pb resource, not to a resource of its own name.
     */
    public static final int PROGRESS = R.id.pb;

    public static final int toolbar = R.id.toolbar;
    public static final int coordinator = R.id.coordinator;
    public static final int pb = R.id.pb;
    public static final int pb_send = R.id.pb_send;
    public static final int recycler_view = R.id.recycler_view;
    public static final int fab_scroll = R.id.fab_scroll;
    public static final int comment_reply = R.id.comment_reply;
    public static final int comment_text = R.id.comment_text;
    public static final int comment_send = R.id.comment_send;
    public static final int post = R.id.post;
    public static final int post_category = R.id.post_category;
    public static final int fab_send = R.id.fab_send;
    public static final int view_pager = R.id.view_pager;
    public static final int layout_login = R.id.layout_login;
    public static final int layout_name = R.id.layout_name;
    public static final int button_login = R.id.button_login;
    public static final int button_save_name = R.id.button_save_name;
    public static final int profile_name = R.id.profile_name;
    public static final int profile_age = R.id.profile_age;

    /**
     * Row ids keep their item_comment_ and item_message_ resource names under shorter field names.
     */
    public static final int usernameId = R.id.item_comment_username;
    public static final int replyId = R.id.item_comment_reply;
    public static final int textId = R.id.item_comment_text;
    public static final int dateId = R.id.item_comment_date;
    public static final int messageText = R.id.item_message_text;
    public static final int messageDate = R.id.item_message_date;

    /**
     * The class holds only constants, so the private constructor keeps it from being instantiated.
     */
    private ViewIds() {
    }
}
