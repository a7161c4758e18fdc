/*
 * Describes each stream quality level by a display index, a priority and a decode level, with
 * clearer levels getting lower priority and decodeLevel values.
 */
package app.player.types;

/**
 * 清晰度阶别
 */
public enum StreamQuality {
    FLUENT_LEVEL(0, 2, 1),      //流畅
    CLEAR_LEVEL(1, 2, 1),       //清晰
    HIGH_LEVEL(2, 1, 0),        //高清
    SUPER_HIGH_LEVEL(3, 1, 0),  //超清
    /**
     * NONE has the same values as FLUENT_LEVEL (0, 2, 1), so comparing fields cannot tell them
     * apart.
     */
    NONE(0, 2, 1);              //无清晰度

    public final int index;
    public final int priority;
    public final int decodeLevel;

    StreamQuality(int index, int priority, int decodeLevel) {
        this.index = index;
        this.priority = priority;
        this.decodeLevel = decodeLevel;
    }
}
