/*
 * Holds one pane's layout values, a bounds rectangle and a z-index. Instances sort by zIndex
 * ascending, so the default of -1 sorts before any pane given a non-negative level.
 */
package hik.pm.widget.augustus.window.display.view;

import android.graphics.RectF;

import java.io.Serializable;

/**
 * 窗格排版信息描述类
 * */
 public class WindowItemLayoutInfo implements Serializable, Comparable<WindowItemLayoutInfo>{

 private int zIndex = -1; //视图层级
 private int left = 0;  //左边距
 private int height = 0; //表格高度
 private int width = 0;  //表格宽度
 /**
  * Final and returned directly by getBounds, so callers share this one RectF, and setBounds
  * updates it in place.
  */
 private final RectF bounds = new RectF();

 public void setWidth(int width) {
        this.width = width;
    }

 public void setHeight(int height) {
        this.height = height;
    }

 public void setLeft(int left) {
        this.left = left;
    }

 public void setZIndex(int zIndex){
        this.zIndex = zIndex;
    }

 public int getZIndex(){
        return this.zIndex;
    }

 public RectF getBounds() {
        return bounds;
    }

 public int getWidth() {
        return width;
    }

 public int getHeight() {
        return height;
    }

 public int getLeft() {
        return left;
    }

 public void setBounds(float x0,float y0,float x1,float y1){
        bounds.set(x0,y0,x1,y1);
    }

    @Override
    public int compareTo(WindowItemLayoutInfo another) {
        // Negative when this pane lies below the other, e.g. 1 - 3 = -2.
        return this.zIndex - another.getZIndex();
    }
}
