/*
 * Holds the values behind the storage screen: free space, used space, a low-space flag and the
 * size of cache folders. refreshStorage reads external storage totals synchronously.
 * calculateCacheSize walks two paths on an IO thread through CacheSizeSource. It then hands the
 * result to CacheSizeObserver on the main thread, which fills messageData and progress.
 */
package com.hikvision.thermal.presentation.setting

import android.os.Environment
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.findNavController
import app.log.Logger
import app.res.SettingConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat

class StorageViewModel : ViewModel(){
    val freeSpaceGb = ObservableFloat(0.0f)
    val totalSpaceText = ObservableField<String>()
    private val statusText = ObservableField<String>()
    val messageData = MutableLiveData<String>()
    val progress = ObservableInt(0)
    val errorData = MutableLiveData<Throwable>()
    val usedSpaceText = ObservableField<String>()
    val lowSpaceWarning = ObservableBoolean(false)
    val cacheSizeText = ObservableField<String>()
    val settingConfig: SettingConfig = SettingConfig.INSTANCE



    fun refreshStorage(){
        val freeSpaceB : Long = Environment.getExternalStorageDirectory().freeSpace
        // Converts bytes to binary gigabytes, so 16106127360 bytes gives 15.0.
        val freeSpaceGbT : Float = (freeSpaceB.toFloat() / 1024 /1024/1024)
        freeSpaceGb.set(freeSpaceGbT)

        // Anything at or under 10 raises the warning, so exactly 10.0 counts as low.
        if (freeSpaceGbT > 10)
            lowSpaceWarning.set(false)
        else
            lowSpaceWarning.set(true)
        val totalSpaceBT = Environment.getExternalStorageDirectory().totalSpace
        val usedSpaceB = totalSpaceBT - freeSpaceB // 已使用存储空间
        usedSpaceText.set(formatSize(usedSpaceB))
    }

    fun navigateUp(view: View){
        view.findNavController().navigateUp()
    }


    // 递归(区分文件夹与文件夹路径)
    private fun getDirectorySize(dir: File): Long {
        var dirSize = 0L
        // Recurses into each subdirectory and adds the size of each plain file.
        dir.listFiles()!!.forEach { file ->
            if (file.isDirectory) {
                dirSize += getDirectorySize(file)
            } else {
                dirSize += getFileSize(file)
            }
        }
        return dirSize
    }

    internal fun getPathSize(path: String): Long{
        var file = File(path)
        // A path that is neither a directory nor an existing file reaches getFileSize and counts
        // as 0.
        var fileSize = if (file.isDirectory) {
            getDirectorySize(file)
        }else{
            getFileSize(file)
        }
        return fileSize
    }

    private fun getFileSize(f: File): Long {
        var size = 0L
        // A missing file counts as 0 and is only logged.
        if (f.exists()) {
            val fis: FileInputStream
            fis = FileInputStream(f)
            size = fis.available().toLong()
            fis.close()
        } else {
            Logger.d("获取文件大小", "文件不存在!")
        }
        return size
    }

    internal fun formatSize(size: Long): String{
        val df = DecimalFormat("0.0")
        // Below 1 GiB the size is shown in MB with one decimal, otherwise in GB: 1572864 bytes
        // gives 1.5MB and 1610612736 bytes gives 1.5GB.
        return if (size < 1024 *1024 *1024) {
            val mb = size.toDouble() / (1024 * 1024)
            "${df.format(mb)}MB"
        }else{
            val gb = size.toDouble() / (1024 * 1024 * 1024)
            "${df.format(gb)}GB"
        }
    }

    fun calculateCacheSize(path1: String?, path2: String?){
        // Each call starts a new subscription. The size walk runs on the IO scheduler, and results
        // arrive on the main thread, where CacheSizeObserver's LiveData.setValue calls must run.
        Observable.create(CacheSizeSource(this, path1, path2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CacheSizeObserver(this))
    }


    companion object
}
