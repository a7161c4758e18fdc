/*
 * Sums the sizes of up to two paths through StorageViewModel.getPathSize and emits the total once.
 * A null path counts as zero, so a null path plus a 3 MB folder emits 3 MB.
 */
package com.hikvision.thermal.presentation.setting

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class CacheSizeSource(private val viewModel: StorageViewModel, private val path1: String?, private val path2: String?):
    ObservableOnSubscribe<Long>{
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val path1Size = if (path1 == null) { 0L }else {viewModel.getPathSize(path1)}
        val path2Size = if (path2 == null) { 0L }else {viewModel.getPathSize(path2)}
        emitter.onNext(path1Size + path2Size)
    }
}
