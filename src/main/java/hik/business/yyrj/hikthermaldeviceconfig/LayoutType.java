/*
 * Int codes for the kind of screen a layout belongs to.
 */
package hik.business.yyrj.hikthermaldeviceconfig;

public class LayoutType {

    public static final int NONE = 0;

    public static final int ACTIVITY = 1;

    public static final int FRAGMENT = 2;

}
