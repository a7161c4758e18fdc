/*
 * Exposes string resource ids, each copied from the same-named string entry, including the texts
 * SweetDialog uses as its defaults.
 */
package hik.pm.widget.sweetdialog;

public final class StringResources {
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
    /**
     * Loaded in the SweetDialog constructor as the initial title and as the fallback when
     * setDialogTitle receives null.
     */
    public static final int widget_sd_default_title_text = R.string.widget_sd_default_title_text;
    /**
     * Initial text and null fallback for the details view.
     */
    public static final int widget_sd_default_details_text = R.string.widget_sd_default_details_text;
    /**
     * Initial text and null fallback for the left button.
     */
    public static final int widget_sd_default_left_button_text = R.string.widget_sd_default_left_button_text;
    /**
     * Initial text and null fallback for the right button.
     */
    public static final int widget_sd_default_right_button_text = R.string.widget_sd_default_right_button_text;
}
