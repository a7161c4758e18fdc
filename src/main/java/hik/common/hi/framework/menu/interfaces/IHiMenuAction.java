package hik.common.hi.framework.menu.interfaces;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * 菜单能力接口。
 * <p>
 * 设计说明：
 * - 该接口只定义能力，不绑定具体业务页面。
 * - 各业务模块按接口约定自行实现菜单组件Fragment、页面启动逻辑等实现即可。
 */
public interface IHiMenuAction {

    /**
     * 根据菜单名称获取对应的 Fragment。
     *
     * @param menuName 菜单名称。
     * @return 对应菜单页面的 Fragment。
     */
    Fragment getMenuFragment(String menuName);

    /**
     * 启动指定菜单对应的目标Activity。
     *
     * @param context  上下文对象，用于执行页面启动。
     * @param menuName 菜单名称。
     * @return 是否启动成功。
     */
    boolean startMenuActivity(Context context, String menuName);
}
