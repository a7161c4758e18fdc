/*
 * Chooses which stream StreamLoader starts and stops: live view, playback or two-way voice, each
 * with a fixed int code.
 */
package app.oblatix.stream;

public enum PlayMode {
    /** 直播 */
    REALPLAY(0),
    /** 回放 */
    PLAYBACK(1),
    /** 对讲 */
    INTERCOM(2);

    private int code;

    private PlayMode(int code) {
        this.code = code;
    }
}
