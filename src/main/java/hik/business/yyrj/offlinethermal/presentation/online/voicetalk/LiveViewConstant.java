/*
 * Shared constant values for the live view and voice talk screens: request and result codes, extra
 * key names, a fixed aspect ratio and a storage threshold. VoiceTalkManager compares its voice
 * talk type argument with VOICE_TALK_TYPE_DEFAULT, so any other value, including
 * VOICE_TALK_TYPE_IPC, selects the per-channel compression query. SDCARD_MINIMUM_CAPACITY is
 * 58720256, which is 56 × 1024 × 1024.
 */
package hik.business.yyrj.offlinethermal.presentation.online.voicetalk;

public class LiveViewConstant {
    /**
     * The codes 111, 222, 444, 555, 666 and 777 are all distinct, so no request or result code can
     * be mistaken for another.
     */
    public static final int SELECT_CHANNELS_REQUEST_CODE = 111;
    public static final int SELECT_CHANNELS_RESULT_CODE = 222;

    //Single channel is selected
    public static final int SELECT_SINGLE_CHANNEL_RESULT_CODE = 444;

    //Customize streaming
    public static final int CUSTOM_QUALITY_REQUEST_CODE = 555;
    /**
     * Key strings must be matched exactly by whoever writes and reads the value.
     */
    public static final String NEED_RESTART_LIVE = "need_restart_live";

    public static final String SHOW_CHANNEL_COMPRESS = "show_channel_compress";

    public static final int VOICE_TALK_REQUEST_CODE = 666;
    public static final String IS_VOICETALK_VIA_IPC = "is_voicetalk_via_ipc";

    public static final int ALARM_OUTPUT_REQUEST_CODE = 777;

    //Whether the streaming method changes
    public static final String STREAM_TYPE_CHANGED = "stream_type_changed";

    public static final float ASPECT_RATIO = 0.923f;

    public static final String CHANNEL_ID = "channel_id";

    public static final String CHANNEL_TYPE = "channel_type";

    public static final String DEVICE_DB_ID = "device_db_id";

    public static final String LIVEVIEW_FRAGMENT_CONSTANT = "liveview_fragment";

    public static final String OTHER_FRAGMENT_CONSTANT = "other_fragment";

    /**
     * Voice talk using the device's current audio compression.
     * **/
    public static final int VOICE_TALK_TYPE_DEFAULT = 0;
    /**
     * Voice talk using the audio compression of a given channel.
     * **/
    public static final int VOICE_TALK_TYPE_IPC = 1;

    public static final String SELECTED_CHANNEL = "selected_channel";

    public static final String SELECTED_WINDOW_INDEX = "selected_window_index";

    //SDCard minimum capacity
    public static final long SDCARD_MINIMUM_CAPACITY = 58720256L;

}
