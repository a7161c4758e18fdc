/*
 * Reports the free space of the external storage directory in megabytes and logs the value.
 */
package hik.business.yyrj.tvisiononline.presentation

import android.os.Environment
import app.log.Logger
import java.io.File

internal object StorageUtils {
    fun getFreeRomMb(): Float {
        val path: File = Environment.getExternalStorageDirectory() //取得sdcard文件路径
        val stat = path.freeSpace.toFloat()//获取剩余空间
        // Bytes are divided twice by 1024; for example, 268435456 bytes gives 256.0.
        val freeSpaceM = stat / 1024f / 1024f
        Logger.info("getFreeRom", "freeSpaceM: $freeSpaceM")
        return freeSpaceM

    }
}
