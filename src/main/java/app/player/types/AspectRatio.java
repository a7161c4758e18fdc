/*
 * Maps each aspect ratio choice to a float, with DEFAULT set to -1.0f, which is not a real ratio.
 */
package app.player.types;

public enum AspectRatio {
    DEFAULT(-1.0f),
    /**
     * 3f makes this float division, giving about 1.333 rather than integer 1.
     */
    FOUR_VS_THREE(4 / 3f),
    SIXTEEN_VS_NINE(16 / 9.0f);

    private final float value;

    AspectRatio(float value) {
        this.value = value;
    }


    public float getValue() {
        return value;
    }
}
