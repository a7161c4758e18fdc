/*
 * Callback interface with one method, onPair, that receives two name strings.
 */
package hik.service.thermalalbum.presentation

interface PairCallback {
    fun onPair(notMappedName: String, adjustedName: String)
}
