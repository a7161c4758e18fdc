/*
 * Lists the window event states: zoomed, normal, or no event.
 */
package app.player.types;

/**
 * 播放窗口事件
 *
 */
public enum WindowEventType {
    ZOOM,
    NORMAL,
    NONE;
}
