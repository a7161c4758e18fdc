/*
 * Drives the firmware-upgrade flow for a thermal device. It matches server catalogue entries
 * against the device's type, language and version, and decides whether a cached local package can
 * be used. It also downloads packages through FileDownloader. Requests are posted into trigger
 * LiveData that switchMap into mapper-produced results, while one-shot Event LiveData tell the UI
 * which upgrade path to take. currentLocalDeviceInfo is the shared selection:
 * onFirmwareCodeListResult or getAnotherLanguageUpdateDeviceInfo must assign it before upgrade,
 * download or reset calls, and currentDeviceLanguageCode must be set before either selector runs.
 */
package hik.business.yyrj.hikthermaldeviceconfig.devicesetting

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.res.DataResource
import app.res.Event
import app.offline.resource.Resource2
import app.res.SettingConfig
import app.capture.file.LocalFileUtils
import app.log.Logger
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import hik.business.yyrj.hikthermaldeviceconfig.DrawableResources
import hik.business.yyrj.hikthermaldeviceconfig.ThermalDeviceConfigStrings
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeInfo
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.FirmwareCodeList
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateModel
import hik.business.yyrj.hikthermaldeviceconfig.thermalupdate.UpdateRepository
import hik.common.hi.framework.manager.HiFrameworkApplication
import hik.common.yyrj.businesscommon.entry.LocalDeviceUpdateInfo
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import java.io.File
import java.io.FileInputStream
import kotlin.concurrent.thread

/**
 * The repository, setting config and context come from the constructor and are kept for the
 * ViewModel's whole lifetime; the context supplies the strings of the download notification.
 */
class FirmwareUpdateViewModel(
    private val firmwareUpdateRepository: UpdateRepository,
    private val settingConfig: SettingConfig,
    private val context: Context
) : ViewModel(){

    /**
     * Holds either "00000001" or "00000002"; it is lateinit, so matchLanguage callers throw if it
     * is read before assignment.
     */
    lateinit var currentDeviceLanguageCode: String
    /**
     * Its devTypeName and version are compared with server entries in onFirmwareCodeListResult.
     */
    var firmwareCodeInfo: FirmwareCodeInfo? = null
    /**
     * The catalogue entry currently targeted; reading it before assignment throws, which is why
     * isDeviceSaved checks initialization.
     */
    lateinit var currentLocalDeviceInfo: LocalDeviceUpdateInfo
    var serverUpgrade = false
    /**
     * Becomes true only after the local package's md5 matched the entry's md5;
     * clickDeviceUpdateItem reads it to pick the local path.
     */
    var localFirmwareAvailable = false
    /**
     * Observable for data binding; only onFirmwareCodeListResult sets it, and only to true.
     */
    var upgradeAvailable = ObservableBoolean()
    val progress = MutableLiveData<Int>()
    /**
     * Stays -1 until startFirmwareDownload stores a real task id, so pausing before any download
     * passes -1.
     */
    private var downloadTaskId = -1

    /**
     * Carries the local package path and the login; each new value re-runs UpdateRequestMapper
     * through switchMap.
     */
    private val upgradeRequest = MutableLiveData<Pair<String, LoginInfoModel>>()
    val fileTooLargeEvent = MutableLiveData<Event<Unit>>()

    /**
     * 升级接口返回结果
     */
    val updateModelResult: LiveData<Event<DataResource<UpdateModel>>> =
        upgradeRequest.switchMap(UpdateRequestMapper(this)::apply)

    /**
     * 下载事件
     */
    private val downloadEventData = MutableLiveData<Event<Resource2<Unit>>>()
    val downloadEvent: LiveData<Event<Resource2<Unit>>>
        get() = downloadEventData

    /**
     * Each code version posted here re-runs FirmwareCodeListMapper through switchMap.
     */
    private val firmwareCodeRequest = MutableLiveData<Int>()
    val firmwareCodeList: LiveData<Event<DataResource<FirmwareCodeList>>> =
        firmwareCodeRequest.switchMap(FirmwareCodeListMapper(this)::apply)

    /**
     * 开始普通升级事件
    */
    val normalUpdateEvent = MutableLiveData<Event<Unit>>()
    /**
     * 使用本地固件升级事件
     */
    val localUpdateEvent = MutableLiveData<Event<Unit>>()
    /**
     * 本地固件不可用且不支持服务器升级时的事件
     */
    val forceUpdateEvent = MutableLiveData<Event<Unit>>()

    fun getFirmwareUpdateRepository() = firmwareUpdateRepository

    fun getDownloadEventData() = downloadEventData

    /**
     * 将 x.y.z 形式的版本号转换为整数
     */
    private fun getVersionCode(version: String): Int {
        // Any parse failure returns 0, e.g. "1.2" has no third part, so indexing throws and the
        // result stays 0.
        var versionCode = 0
        try {
            val version = version.split(".")
            // Weights are 1,000,000, 1,000 and 1, so "1.2.3" gives 1002003; minor and patch parts
            // up to 999 never overlap the next part.
            versionCode = version[0].toInt() * 1_000_000 + version[1].toInt() * 1_000 + version[2].toInt()
        }catch (e: Exception){
            Logger.log(TAG, "getVersionCode exception $e")
        }
        return versionCode
    }


    private fun buildLocalUrl(): String{
        // Derives the package name from the server URL; the !! operators throw if either helper
        // returns null.
        val packageName = LocalFileUtils.buildPackageName(currentLocalDeviceInfo.serverUrl)
        return LocalFileUtils.getFirmwareFilePath(packageName!!, true)!!
    }

    fun getAnotherLanguageUpdateDeviceInfo(): LocalDeviceUpdateInfo?{
        // Picks the first entry with the same (trimmed) device type but the opposite language per
        // matchLanguage, and makes it the current selection with a fresh local path.
        val anotherLanguageDevice = settingConfig.deviceUpdateList.find { info ->
            !matchLanguage(info, currentDeviceLanguageCode) && info.devType?.trim() == currentLocalDeviceInfo.devType
        }
        if (anotherLanguageDevice != null){
            currentLocalDeviceInfo = anotherLanguageDevice
            currentLocalDeviceInfo.apply {
                localUrl = buildLocalUrl()
            }
            Logger.log(TAG, "getAnotherLanguageUpdateDeviceInfo $currentLocalDeviceInfo")
            // Stores the new code in settingConfig as well, so getDefaultLanguage returns it next
            // time; "CN" in any case maps to "00000002", anything else to "00000001".
            if (anotherLanguageDevice.language.contains("CN", true)){
                settingConfig.lastTimeDeviceLanguage = "00000002"
                currentDeviceLanguageCode = "00000002"
            }else{
                settingConfig.lastTimeDeviceLanguage = "00000001"
                currentDeviceLanguageCode = "00000001"
            }
            return anotherLanguageDevice
        }
        return null
    }

    /**
     * 开始升级
     */
    fun startUpgrade(loginInfoModel: LoginInfoModel): Boolean {
        Logger.log(TAG, "startUpgrade $currentLocalDeviceInfo")
        // The md5 check must pass before a request is posted; on mismatch nothing is sent and the
        // local path is no longer offered by clickDeviceUpdateItem.
        return if (!verifyLocalMd5(currentLocalDeviceInfo)){
            localFirmwareAvailable = false
            false
        }else{
            // A null local path is sent as an empty string.
            upgradeRequest.value = Pair(currentLocalDeviceInfo.localUrl.orEmpty(), loginInfoModel)
            true
        }
    }

    /**
     * 获取固件编号
     */
    fun requestFirmwareCodes(codeVersion: Int) {
        firmwareCodeRequest.value = codeVersion
    }

    fun getDefaultLanguage(resources: Resources): String {
        var defaultLanguage = ""
        // A saved code wins; otherwise the locale's country decides, e.g. "CN" gives "00000002"
        // and "US" gives "00000001".
        if (settingConfig.lastTimeDeviceLanguage.isEmpty()) {
            // From API 24 the locale comes from the locales list; older versions use the single
            // locale field.
            val isCN = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0].country.contains("cn", true)
            } else {
                resources.configuration.locale.country.contains("cn", true)
            }
            defaultLanguage = if (isCN) {
                "00000002"
            } else {
                "00000001"
            }
        } else {
            defaultLanguage = settingConfig.lastTimeDeviceLanguage
        }
        return defaultLanguage
    }

    /**
     * 算出目录大小
     */
    private fun getDirectorySize(file: File): Long{
        var size: Long = 0
        // listFiles returns null for a non-directory or unreadable path, which yields 0.
        val files = file.listFiles()
        files?.let {
            for (i in files.indices){
                if (files[i].isDirectory){
                    size += getDirectorySize(files[i])
                }else{
                    size += getFileSize(files[i])
                }
            }
        }
        return size
    }

    /**
     * 固件更新列表网络结果回调
    */
    fun onFirmwareCodeListResult(serverList: List<LocalDeviceUpdateInfo>) {
        // Takes the first entry whose devType equals the device's devTypeName and whose language
        // matches; if none matches, no state changes.
        val targetDeviceInfo: LocalDeviceUpdateInfo? = serverList.firstOrNull { deviceInfo ->
            deviceInfo.devType == firmwareCodeInfo?.devTypeName && matchLanguage(
                deviceInfo,
                currentDeviceLanguageCode
            )
        }
        targetDeviceInfo?.let {
            currentLocalDeviceInfo = it
            // Spaces are stripped first, so "V1.2.3 build 100" becomes "V1.2.3build100" before
            // isVersionNewer splits it.
            val serverVersion = it.version.replace(" ", "")
            val deviceVersion = firmwareCodeInfo?.version?.replace(" ", "")
            if (isVersionNewer(deviceVersion, serverVersion)) {
                upgradeAvailable.set(true)
                // Without a server URL no local package path can be built.
                if (it.serverUrl.isEmpty()){
                    localFirmwareAvailable = false
                }else{
                    currentLocalDeviceInfo.apply {
                        localUrl = buildLocalUrl()
                    }
                    // localFirmwareAvailable is set only on an md5 match; a mismatch leaves its
                    // earlier value in place.
                    if (verifyLocalMd5(currentLocalDeviceInfo, true)) {
                        Logger.log(TAG, "isLocalFirmwareAvailable currentLocalDeviceINfo: $currentLocalDeviceInfo")
                        localFirmwareAvailable = true
                    }
                }
            }
        }
    }

    fun prepareLocalUpgrade(): Boolean {
        // Stops the downloader's foreground notification; on md5 mismatch the package is deleted
        // and its path cleared, so the next download builds a new one.
        FileDownloader.getImpl().stopForeground(true)
        if (!verifyLocalMd5(currentLocalDeviceInfo)){
            clearLocalFile(currentLocalDeviceInfo.localUrl.orEmpty())
            return false
        }
        localFirmwareAvailable = true
        return true
    }

    /**
     * Clears the path and pushes that into settingConfig before deleting the file by the path
     * passed in, which is still the old one.
     */
    private fun clearLocalFile(localUrl: String) {
        currentLocalDeviceInfo.apply {
            this.localUrl = ""
        }
        syncLocalUrl()
        val localFile = File(localUrl)
        localFile.delete()
    }

    private fun syncLocalUrl() {
        // Every catalogue entry sharing the current firmcode gets the same path, keeping the
        // stored list in step with the selection.
        settingConfig.deviceUpdateList.forEach { deviceUpdateInfo ->
            if (deviceUpdateInfo.firmcode == currentLocalDeviceInfo.firmcode) {
                deviceUpdateInfo.localUrl = currentLocalDeviceInfo.localUrl
            }
        }
    }

    fun clickDeviceUpdateItem(){
        Logger.log(TAG, "clickDeviceUpdateItem")
        // Exactly one event fires: local package first, then server upgrade, otherwise the forced
        // path.
        if (!upgradeAvailable.get()){
            return
        }

        if (localFirmwareAvailable){
            localUpdateEvent.value = Event(Unit)
        }else if (!localFirmwareAvailable && serverUpgrade){
            normalUpdateEvent.value = Event(Unit)
        } else if (!localFirmwareAvailable && !serverUpgrade) {
            forceUpdateEvent.value = Event(Unit)
        }
    }

    /**
     * 在后台线程清除本地固件升级包
     */
    fun clearFirmwareCache() {
        // Runs ClearFirmwareCacheTask on a new thread, off the caller's thread.
        thread(block = ClearFirmwareCacheTask(this))
    }

    fun getFirmcodeFor(deviceType: String, languageCode: String): String{
        // "00000002" maps to "CN", any other code to "EN"; the language must equal it ignoring
        // case, unlike matchLanguage's contains test, and "" is returned when nothing matches.
        val language = if (languageCode == "00000002") "CN" else "EN"
        return settingConfig.deviceUpdateList.find { deviceUpdateInfo ->
            (deviceUpdateInfo.language.equals(language, true) && deviceUpdateInfo.devType == deviceType)
        }?.firmcode?: ""
    }

    private fun matchLanguage(
        info: LocalDeviceUpdateInfo,
        languageCode: String
    ): Boolean{
        // E.g. language "zh_CN" with "00000002" gives true, "EN" with "00000001" gives true, and
        // "CN" with "00000001" gives false.
        if (info.language.contains("CN", true) && languageCode == "00000002"){
            return true
        }else{
            if (!info.language.contains("CN", true) && languageCode != "00000002"){
                return true
            }
        }
        return false
    }

    /**
     * 开始下载任务，下载更新文件用于本地升级
     *
     */
    fun startFirmwareDownload(fileDownloadListener: FileDownloadListener) {
        // Sums the firmware directory recursively; above 1024 * 1024 * 500 = 524,288,000 bytes it
        // fires fileTooLargeEvent and starts no download.
        val size = getDirectorySize(File(LocalFileUtils.getFirmwareDir()))
        if (size > 1024 * 1024 * 500){
            fileTooLargeEvent.value = Event(Unit)
            return
        }
        // The id is kept so cancelDownloadTask and resetDownloadState can pause this task.
        downloadTaskId = startDownloadTask(currentLocalDeviceInfo, fileDownloadListener)
        // On the main thread the downloader's service connects later: wait for it without blocking.
        FileDownloader.getImpl().insureServiceBindAsync().startForeground(
            20123,
            createDownloadNotification()
        )
    }

    private fun createDownloadNotification(): Notification {
        val builder = NotificationCompat.Builder(
            HiFrameworkApplication.getInstance(),
            "notification_channel"
        )
        val manager =
            HiFrameworkApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From API 26 a notification must name an existing channel, so the channel is created
        // before building.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "notification_channel", "name", NotificationManager.IMPORTANCE_DEFAULT
            )
            manager.createNotificationChannel(channel)
        }
        builder.setSmallIcon(DrawableResources.ic_launcer_white)
        builder.setContentTitle(context.getString(ThermalDeviceConfigStrings.Downloading))
        builder.setContentText(context.getString(ThermalDeviceConfigStrings.application_name))
        return builder.build()
    }

    /**
     * 获取单个文件大小
     *
     */
    private fun getFileSize(file: File): Long {
        var size = 0L
        if (file.exists()) {
            var fis: FileInputStream? = null
            fis = FileInputStream(file)
            // The size is taken from available() on an opened stream.
            size = fis.available().toLong()
            fis.close()
        } else {
            Logger.log("获取文件大小", "文件不存在!")
        }
        return size
    }

    /**
     * 校验本地文件是否可用
     *
     */
    fun verifyLocalMd5(updateInfo: LocalDeviceUpdateInfo, mock: Boolean = false): Boolean {
        // Hashes the file at the entry's local path and compares it with the entry's md5 ignoring
        // case, so hex letter case does not matter.
        val localFileMd5 = LocalFileUtils.getFileMd5(updateInfo.localUrl.orEmpty())
        Logger.log(
            "DevicePackageDownloadViewModel",
            "Md5 localFile:${localFileMd5}  serviceMd5:${updateInfo.md5} $mock"
        )
        if (localFileMd5.equals(updateInfo.md5, true)) {
            return true
        }
        return false
    }

    /**
     * 开始下载设备固件包
     *
     */
    private fun startDownloadTask(
        info: LocalDeviceUpdateInfo,
        fileDownloadListener: FileDownloadListener
    ): Int {
        info.apply {
            // A path is built only when none exists, so a repeated download reuses the same target
            // file.
            if (localUrl.isNullOrEmpty()){
                localUrl = buildLocalUrl()
            }
        }
        val task = FileDownloader.getImpl().create(info.serverUrl)
        // False tells FileDownloader the path is the target file, not a directory.
        task.setPath(info.localUrl, false)
        // Asks for up to 300 progress callbacks and speed updates at least 400 ms apart.
        task.setCallbackProgressTimes(300)
        task.setMinIntervalUpdateSpeed(400)
        task.setListener(fileDownloadListener)
        // start returns the task id that the downloader uses for pause.
        return task.start()
    }

    fun cancelDownloadTask(){
        FileDownloader.getImpl().pause(downloadTaskId)
    }

    fun resetDownloadState() {
        // Pauses the task and drops the foreground notification, then deletes the ".temp" file
        // beside the package path, so no partial file remains.
        FileDownloader.getImpl().pause(downloadTaskId)
        FileDownloader.getImpl().stopForeground(true)
        val localTempFile = File(currentLocalDeviceInfo.localUrl + ".temp")
        if (localTempFile.exists()) {
            Logger.log(TAG, "file exist")
            localTempFile.delete()
        }
    }

    fun refreshRepository() {
        // Delegates to the repository's update-support check.
        firmwareUpdateRepository.checkUpdateSupport()
    }

    /**
     * 版本号形如 "Vx.y.z build yymmdd"，先比较版本号，相同时再比较构建日期
     */
    private fun isVersionNewer(deviceVersion: String?, serverVersion: String): Boolean {
        Logger.log(TAG, "currentDeviceVersion: $deviceVersion serverVersion:$serverVersion")
        try {
            // Splitting "V1.2.3build100" on "V" and "build" gives ["", "1.2.3", "100"]: index 1 is
            // the version, index 2 the build number.
            val serverList = serverVersion.split("V", "build")
            val currentDeviceList = deviceVersion?.split(("V"), "build")
            Logger.log(TAG, "currentDeviceList: $currentDeviceList serverList:$serverList")
            currentDeviceList?.let {
                val serverVersionCode = getVersionCode(serverList[1])
                val currentVersionCode = getVersionCode(currentDeviceList[1])
                Logger.log(TAG, "currentVersionCode $currentVersionCode serverVersionCode $serverVersionCode")
                // E.g. server 1.2.4 gives 1002004 and device 1.2.3 gives 1002003, so true; equal
                // versions fall through to the build numbers.
                if (serverVersionCode > currentVersionCode) {
                    return true
                } else if (serverVersionCode == currentVersionCode) {
                    val serverVersionBuildDate = serverList[2].toInt()
                    val currentDeviceBuildDate = currentDeviceList[2].toInt()
                    Logger.log(TAG, "currentDeviceBuildDate $currentDeviceBuildDate serverVersionBuildDate $serverVersionBuildDate")
                    // An equal or later device build returns false; a missing part or non-numeric
                    // text throws and ends in false, as does a null device version.
                    return if (currentDeviceBuildDate >= serverVersionBuildDate) {
                        false
                    } else {
                        true
                    }
                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    lateinit var loginInfoModel: LoginInfoModel
    var networkCallback: FileDownloadListener? = null

    /** Whether a catalogue entry for this device was chosen, so its package can be downloaded. */
    fun isDeviceSaved() = ::currentLocalDeviceInfo.isInitialized

    fun selectServerDevice(serverList: List<LocalDeviceUpdateInfo>): Boolean {
        // Runs the selection, then returns the flag the selection may have set.
        onFirmwareCodeListResult(serverList)
        return upgradeAvailable.get()
    }

    companion object {
        const val TAG = "FirmwareUpdateViewModel"
    }

}
