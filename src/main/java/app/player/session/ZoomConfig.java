/*
 * Holds zoom defaults: scale limits 0.2 and 0.8, a scale of 1, zero offset and threshold, pivots
 * at 0.49 and a 1e-05 tolerance. Only the protected fields are readable from outside, by
 * subclasses or same-package code.
 */
package app.player.session;

public class ZoomConfig
{

    /**
     * 拉伸的最小值
     */
    private float minScale = 0.2F;

    /**
     * 初始化的时候偏移量
     */
    private float offsetX = 0.0F;

    /**
     * 拉伸的最大值
     */
    private float maxScale = 0.8F;

    /**
     * 视频框放大倍数
     */
    private float scale = 1.0F;

    /**
     * 通用配置项，误差范围
     */
    protected float epsilon = 1e-05F;

    /**
     * 重心X比例
     */
    protected float pivotX = 0.49F;

    /**
     * 重心Y比例
     */
    protected float pivotY = 0.49F;

    /**
     * 通用配置项，阈值
     */
    protected float threshold = 0.0F;
}
