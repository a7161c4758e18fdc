/*
 * Stops the shared VoiceTalkManager session when subscribed, logging under the repository's tag,
 * and emits true once stop returns.
 */
package app.offline.switchmap

import app.log.Logger
import hik.business.yyrj.offlinethermal.presentation.online.voicetalk.VoiceTalkManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class VoiceTalkStopper constructor(
  private val repository: ThermalRepositoryImpl,
) : SingleOnSubscribe<Boolean> {
  override fun subscribe(it: SingleEmitter<Boolean>) {
    Logger.debug(repository.tag, "stopVoiceTalk")
    VoiceTalkManager.getInstance().stop()
    it.onSuccess(true)
  }
}
