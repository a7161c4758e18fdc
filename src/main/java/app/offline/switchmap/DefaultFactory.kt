/*
 * Singleton factory function; each invoke builds a new OfflineThermalManager.
 */
package app.offline.switchmap

internal class DefaultFactory private constructor() : () -> OfflineThermalManager {
  override fun invoke(): OfflineThermalManager = OfflineThermalManager()


  companion object {
    val instance = DefaultFactory()
  }
}
