/*
 * Lists the play actions passed to OnPlayActionListener, with NONE meaning no action.
 */
package app.player.types;

public enum PlayAction {
    NONE,
    ADD,
    REFRESH,
    PLAY,
    PAUSE
}
