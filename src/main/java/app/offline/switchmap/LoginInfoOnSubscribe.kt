/*
 * Hands the login info, the force-refresh flag and the emitter itself to
 * OfflineThermalManager.requestOfflineFile. That call is then responsible for emitting the single
 * String result or an error.
 */
package app.offline.switchmap

import hik.common.yyrj.businesscommon.entry.LoginInfoModel

/**
 * 登录信息订阅逻辑。委托给 OfflineThermalManager.requestOfflineFile。
 */
internal class LoginInfoOnSubscribe(
    private val loginInfo: LoginInfoModel,
    private val forceRefresh: Boolean,
) :
    io.reactivex.SingleOnSubscribe<String> {
    override fun subscribe(emitter: io.reactivex.SingleEmitter<String>) {
        OfflineThermalManager.instance.requestOfflineFile(loginInfo, emitter, forceRefresh)
    }
}
