package app.databinding;

/**
 * Layout codes used by the binder mapper.
 */
public class LayoutTypes {
    /**
     * No layout
     */
    public static final int LAYOUT_NONE = 0;
    public static final int LAYOUT_ALARM_MESSAGE_DETAIL_FRAGMENT = 1;
    /**
     * Code 2 has no named constant here, so the mapper uses the literal 2 for
     * alarm_message_fragment. Codes must stay distinct and above zero.
     */
    public static final int LAYOUT_FRAGMENT_OFF_LINE = 3;
    public static final int LAYOUT_ONLINE_FRAGMENT_RE = 4;
}
