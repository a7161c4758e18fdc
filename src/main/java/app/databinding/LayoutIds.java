/*
 * Holds nine layout ids, each set from the R.layout field of the same name and listed
 * alphabetically.
 */
package app.databinding;

import com.guardExpert.commercialvision.R;

/**
 * Layout resource ids, aliasing R as ResourceIds does.
 */
public final class LayoutIds {
    /**
     * This name and activity_thermal_offline order their words differently. Both must match
     * R.layout exactly, so neither can be renamed without renaming the resource too.
     */
    public static final int activity_online_thermal = R.layout.activity_online_thermal;
    public static final int activity_thermal_offline = R.layout.activity_thermal_offline;
    public static final int alarm_message_detail_fragment = R.layout.alarm_message_detail_fragment;
    public static final int alarm_message_fragment = R.layout.alarm_message_fragment;
    public static final int fragment_off_line = R.layout.fragment_off_line;
    public static final int layout_setting_dialog = R.layout.layout_setting_dialog;
    public static final int offline_function_menu_layout = R.layout.offline_function_menu_layout;
    public static final int online_fragment_re = R.layout.online_fragment_re;
    public static final int thermal_point_view = R.layout.thermal_point_view;
}
