/*
 * Pairs each player view kind with a flag telling whether it is texture-based: SURFACE is false
 * and TEXTURE is true.
 */
package app.player.types;

/**
 * 播放内核类型
 */
public enum PlayerViewType {
    /**
     * 基于 SurfaceView
     */
    SURFACE(false),
    /**
     * 基于 TextureView
     */
    TEXTURE(true);

    private final boolean textureBased;

    PlayerViewType(boolean textureBased) {
        this.textureBased = textureBased;
    }
}
