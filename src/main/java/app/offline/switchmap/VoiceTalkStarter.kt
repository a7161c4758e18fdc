/*
 * Starts a voice talk session for userId when subscribed. Any running session is stopped first.
 * The result of VoiceTalkManager.start becomes success, or an error carrying the SDK's last error
 * code.
 */
package app.offline.switchmap

import hik.business.yyrj.offlinethermal.presentation.online.voicetalk.VoiceTalkManager
import hik.pm.sdk.hcnetsdk.HCNetSDKJNAInstance
import app.error.ErrorCodeException
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class VoiceTalkStarter constructor(
  private val userId: Int,
) : SingleOnSubscribe<Boolean> {
  override fun subscribe(it: SingleEmitter<Boolean>) {
    VoiceTalkManager.getInstance().stop()
    if (VoiceTalkManager.getInstance().start(userId, 1, 0)) {
      it.onSuccess(true)
    } else {
      it.onError(ErrorCodeException(HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()))
    }
  }
}
