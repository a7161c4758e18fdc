/*
 * Receives the cache byte count computed for StorageViewModel and writes it back as formatted text
 * and as a whole-number percentage of external storage, or as an error.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Environment
import io.reactivex.disposables.Disposable

internal class CacheSizeObserver(private val viewModel: StorageViewModel): io.reactivex.Observer<Long>{
        override fun onComplete() {
        }
        override fun onSubscribe(d: Disposable) {
        }
        override fun onNext(value: Long) {
            updateProgress(value)
        }
        override fun onError(e: Throwable) {
            viewModel.errorData.setValue(e)
        }

        private fun updateProgress(fileSize: Long){
            viewModel.messageData.setValue(viewModel.formatSize(fileSize))
            val totalSpaceBT = Environment.getExternalStorageDirectory().totalSpace
            // The percentage is truncated: 5 GiB of cache on 64 GiB of storage gives 500/64 = 7.
            val progress = (fileSize*100 / totalSpaceBT ).toInt()
            viewModel.progress.set(progress)
        }
}
