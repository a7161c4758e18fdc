/*
 * Holds fixed integer resource IDs that other code passes to string lookups, as PlayerErrors does
 * when it builds its messages; each value must match the ID of the same resource in the built app.
 */
package player.sdk.error;

/**
 * 声明Gaia各个模块的资源ID
 *
 */
public final class PlayerSdkResIds {

    /* AppCompat Modules*/
    public static final int abc_action_bar_home_description = 2131689801;
    public static final int abc_action_bar_up_description = 2131689802;
    public static final int abc_action_menu_overflow_description = 2131689803;
    public static final int abc_action_mode_done = 2131689804;
    public static final int abc_activity_chooser_view_see_all = 2131689805;
    public static final int abc_activitychooserview_choose_application = 2131689806;
    public static final int abc_capital_off = 2131689807;
    public static final int abc_capital_on = 2131689808;
    public static final int abc_search_hint = 2131689819;
    public static final int abc_searchview_description_clear = 2131689820;
    public static final int abc_searchview_description_query = 2131689821;
    public static final int abc_searchview_description_search = 2131689822;
    public static final int abc_searchview_description_submit = 2131689823;
    public static final int abc_searchview_description_voice = 2131689824;
    public static final int abc_shareactionprovider_share_with = 2131689825;
    public static final int abc_shareactionprovider_share_with_application = 2131689826;
    public static final int abc_toolbar_collapse_description = 2131689827;
    public static final int search_menu_title = 2131690197;

    /* Status Modules*/
    public static final int status_bar_notification_info_overflow = 2131690351;

    /* Player Modules */
    public static final int service_playersdk_kErrorHardDecodeNotSupportOperation;

    static {
        // Because this field gets its value in a static block, it is not a compile-time constant.
        // Classes that use it read the value when this class loads, rather than having the number
        // inlined when they are compiled, as happens with the constant fields above.
        service_playersdk_kErrorHardDecodeNotSupportOperation = 2131690343;
    }

}
