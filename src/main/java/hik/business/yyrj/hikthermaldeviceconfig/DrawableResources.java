/*
 * Holds int constants that each name one drawable resource, for code that expects a drawable id.
 * Being static final ints, they are compile-time constants copied into every class that reads
 * them, so a changed value reaches those classes only after they are recompiled.
 */
package hik.business.yyrj.hikthermaldeviceconfig;

/**
 * Declared final and holding only static fields, the class is never subclassed and needs no
 * instance; callers read the fields as DrawableResources.name.
 */
public final class DrawableResources {
    /**
     * The first entry stands apart: its value is 0x7f0c0004, and the next entry jumps to
     * 0x7f0c0011, with nothing declared between them.
     */
    public static final int ic_launcer_white = 0x7f0c0004;
    /**
     * From here on each value is one more than the one above, for example btn_add 0x7f0c0011,
     * btn_add_dis 0x7f0c0012 and btn_add_sel 0x7f0c0013, so every value in the class is distinct.
     */
    public static final int widget_augustus_window_display_btn_add = 0x7f0c0011;
    public static final int widget_augustus_window_display_btn_add_dis = 0x7f0c0012;
    public static final int widget_augustus_window_display_btn_add_sel = 0x7f0c0013;
    public static final int widget_augustus_window_display_btn_refresh = 0x7f0c0014;
    public static final int widget_augustus_window_display_btn_refresh_sel = 0x7f0c0015;
    public static final int widget_augustus_window_display_icon_record_bg = 0x7f0c0016;
    public static final int widget_augustus_window_display_icon_speaking_bg = 0x7f0c0017;
    public static final int widget_augustus_window_display_loading_videoview = 0x7f0c0018;
    public static final int widget_augustus_window_display_osd_failure_info_bg = 0x7f0c0019;
    /**
     * The ptz arrows come in eight directions (down, left, left_down, left_up, right, right_down,
     * right_up and up), each with variants _1, _2 and _3, giving 24 consecutive ids from
     * 0x7f0c001a to 0x7f0c0031.
     */
    public static final int widget_augustus_window_display_ptz_arrow_down_1 = 0x7f0c001a;
    public static final int widget_augustus_window_display_ptz_arrow_down_2 = 0x7f0c001b;
    public static final int widget_augustus_window_display_ptz_arrow_down_3 = 0x7f0c001c;
    public static final int widget_augustus_window_display_ptz_arrow_left_1 = 0x7f0c001d;
    public static final int widget_augustus_window_display_ptz_arrow_left_2 = 0x7f0c001e;
    public static final int widget_augustus_window_display_ptz_arrow_left_3 = 0x7f0c001f;
    public static final int widget_augustus_window_display_ptz_arrow_left_down_1 = 0x7f0c0020;
    public static final int widget_augustus_window_display_ptz_arrow_left_down_2 = 0x7f0c0021;
    public static final int widget_augustus_window_display_ptz_arrow_left_down_3 = 0x7f0c0022;
    public static final int widget_augustus_window_display_ptz_arrow_left_up_1 = 0x7f0c0023;
    public static final int widget_augustus_window_display_ptz_arrow_left_up_2 = 0x7f0c0024;
    public static final int widget_augustus_window_display_ptz_arrow_left_up_3 = 0x7f0c0025;
    public static final int widget_augustus_window_display_ptz_arrow_right_1 = 0x7f0c0026;
    public static final int widget_augustus_window_display_ptz_arrow_right_2 = 0x7f0c0027;
    public static final int widget_augustus_window_display_ptz_arrow_right_3 = 0x7f0c0028;
    public static final int widget_augustus_window_display_ptz_arrow_right_down_1 = 0x7f0c0029;
    public static final int widget_augustus_window_display_ptz_arrow_right_down_2 = 0x7f0c002a;
    public static final int widget_augustus_window_display_ptz_arrow_right_down_3 = 0x7f0c002b;
    public static final int widget_augustus_window_display_ptz_arrow_right_up_1 = 0x7f0c002c;
    public static final int widget_augustus_window_display_ptz_arrow_right_up_2 = 0x7f0c002d;
    public static final int widget_augustus_window_display_ptz_arrow_right_up_3 = 0x7f0c002e;
    public static final int widget_augustus_window_display_ptz_arrow_up_1 = 0x7f0c002f;
    public static final int widget_augustus_window_display_ptz_arrow_up_2 = 0x7f0c0030;
    public static final int widget_augustus_window_display_ptz_arrow_up_3 = 0x7f0c0031;
    /**
     * The last five entries continue the same run up to 0x7f0c0036, the highest value in the
     * class.
     */
    public static final int widget_sd_default_image = 0x7f0c0032;
    public static final int widget_st_abnormal_bg = 0x7f0c0033;
    public static final int widget_st_error_bg = 0x7f0c0034;
    public static final int widget_st_info_bg = 0x7f0c0035;
    public static final int widget_st_success_bg = 0x7f0c0036;
}
