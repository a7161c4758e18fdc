package hik.common.hi.framework.menu.interfaces;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 菜单能力接口 V2。
 * <p>
 * 能力分为三类：菜单标题组件、菜单业务组件、页面启动跳转。
 * <p>
 * 设计说明：
 * - 该接口只定义能力，不绑定具体业务页面。
 * - 各业务模块按接口约定自行实现菜单标题布局、菜单Fragment及页面启动逻辑。
 */
public interface IHiMenuActionV2 extends IHiMenuAction {

    /**
     * 获取菜单标题 View。
     *
     * @param context  上下文对象。
     * @param menuName 菜单名称。
     * @return 对应菜单标题的 View。
     */
    View getMenuTitle(Context context, String menuName);

    /**
     * 根据菜单名称获取对应的 Fragment。
     *
     * @param menuName 菜单名称。
     * @return 对应菜单业务页面的 Fragment。
     */
    @Override
    Fragment getMenuFragment(String menuName);

    /**
     * 启动指定菜单对应的目标Activity。
     *
     * @param context  上下文对象，用于执行页面启动。
     * @param menuName 菜单名称。
     * @return 是否启动成功。
     */
    @Override
    boolean startMenuActivity(Context context, String menuName);
}
