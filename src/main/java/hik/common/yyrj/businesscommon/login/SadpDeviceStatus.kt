package hik.common.yyrj.businesscommon.login

/**
 * A device starts as NotActive and reaches LoggedOn after activation and login.
 */
enum class SadpDeviceStatus {
    NotActive, // 未激活
    ActiveButNotLogOn, // 已激活但未登陆
    LoggedOn // 已登陆
}
