/*
 * Pairs each camera mount position with a fixed integer code.
 */
package app.player.types;

public enum MountPosition {
    NONE(0),
    CEILING(3),
    FLOOR(2),
    WALL(1);

    /**
     * Codes don't follow declaration order (CEILING is 3, WALL is 1), so use code, not ordinal().
     */
    public final int code;

    MountPosition(int code) {
        this.code = code;
    }
}
