/*
 * Wraps the device network SDK and the SADP library in calls that report their outcome as LiveData
 * events. Every public call except getDeviceInfo hands a block to invokeEventNetworkCall. That
 * block yields a ResultWrapper holding either a value or an error, where the error carries an
 * ErrorType and the library's last error code. loginDevice is the main path. It logs in and fills
 * the caller's LoginInfoModel with serial, login ID, model alias, build version and channel
 * number. It also merges the device into the logged-on list that SettingConfig keeps. The login ID
 * it stores in hanlder is the same kind of user ID that deviceLogout and getDeviceInfo take.
 */
package hik.common.yyrj.businesscommon.login

import androidx.lifecycle.LiveData

import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.NET_DVR_ACTIVATECFG
import com.hikvision.netsdk.NET_DVR_DEVICECFG_V40
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import com.hikvision.sadp.Sadp

import app.res.DataResource
import app.res.ErrorType
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResultWrapper
import app.res.SettingConfig

import app.log.Logger
import util.ByteUtil

import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import hik.common.yyrj.businesscommon.login.deviceability.invokeEventNetworkCall

import java.util.concurrent.Executor

/**
 * workerExecutor is passed to each invokeEventNetworkCall; getDeviceInfo does not use it and
 * starts its own thread instead.
 */
class LoginRepository(private val workerExecutor: Executor) {

    companion object {
        const val TAG = "LoginRepository"
    }

    /**
     * 计算设备构件版本的方法
     */
    private fun getBuildVersion(dwVersion: Int, dwBuildTime: Int): String {
        //主版本号
        val major = dwVersion shr 24 and 0xff
        //次版本号
        val minor = dwVersion shr 16 and 0xff
        //修订号
        val revision = dwVersion and 0xff
        //年
        val year = dwBuildTime shr 16 and 0xff
        //月
        val month = dwBuildTime shr 8 and 0xff
        //日
        val day = dwBuildTime and 0xff
        // Bits 8 to 15 of dwVersion are skipped, and each date part is zero-padded to two digits.
        // Example: dwVersion 0x05050003 and dwBuildTime 0x00170A05 give major 5, minor 5, revision
        // 3 and year 23, month 10, day 5, which formats as "V5.5.3 build 231005".
        return "V%d.%d.%d build %s%s%s".format(
            major, minor, revision, if (year >= 10) {
                "%d".format(year)
            } else {
                "0%d".format(year)
            }, if (month >= 10) {
                "%d".format(month)
            } else {
                "0%d".format(month)
            }, if (day >= 10) {
                "%d".format(day)
            } else {
                "0%d".format(day)
            }
        )
    }

    /**
     * 激活设备
     */
    fun activeDevice(
        password: String,
        deviceSerial: String
    ): LiveData<Event<DataResource<Boolean>>> {
        // Activation goes through SADP by serial number rather than by IP, and only a return value
        // of exactly 1 counts as success.
        return invokeEventNetworkCall(workerExecutor) {
            //返回值为1表示激活成功
            val result =
                Sadp.getInstance().SADP_ActivateDevice(deviceSerial, password)
            if (result == 1) {
                //设备激活成功
                ResultWrapper(true)
            } else {
                //设备激活失败
                Logger.i(
                    TAG,
                    "activeDevice sadpError:{${Sadp.getInstance().SADP_GetLastError()}}"
                )
                // The failure is tagged ErrorType.SADP, which keeps SADP codes apart from the
                // SDK_INVOKE codes that the other calls return.
                ResultWrapper(
                    ResourceError(
                        ErrorType.SADP,
                        Sadp.getInstance().SADP_GetLastError()
                    )
                )
            }
        }
    }

    /**
     * 根据 ip 和 密码 激活设备
     *
     */
    fun activeDeviceByIpAndPassword(
        ip: String,
        password: String
    ): LiveData<Event<DataResource<Boolean>>> {
        return invokeEventNetworkCall(workerExecutor) {
            // The password is copied into the fixed sPassword buffer as its encoded bytes.
            // Passwords longer than the buffer are refused with a parameter error (17).
            val struActiveCfg = NET_DVR_ACTIVATECFG()
            // toByteArray encodes as UTF-8, so the limit counts bytes, not characters; a non-ASCII
            // character uses more than one byte of the buffer.
            val passwordBytes = password.toByteArray()
            if (passwordBytes.size > struActiveCfg.sPassword.size) {
                return@invokeEventNetworkCall ResultWrapper(ResourceError(ErrorType.SDK_INVOKE, 17))
            }
            System.arraycopy(
                passwordBytes,
                0,
                struActiveCfg.sPassword,
                0,
                passwordBytes.size
            )
            // The port is always DEFAULT_PORT_IP_DOMAIN (8000), and the caller cannot choose
            // another one.
            if (HCNetSDK.getInstance().NET_DVR_ActivateDevice(
                    ip,
                    DEFAULT_PORT_IP_DOMAIN,
                    struActiveCfg
                )
            ) {
                //激活设备结果返回成功
                ResultWrapper(true)
            } else {
                //激活设备结果返回失败
                ResultWrapper(
                    ResourceError(
                        ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()
                    )
                )
            }
        }
    }

    /**
     * 退出设备登录
     *
     */
    fun deviceLogout(iUserID: Int): LiveData<Event<DataResource<Boolean>>> {
        return invokeEventNetworkCall(workerExecutor) {
            Logger.i(TAG, "正执行登出操作 userHandler:{$iUserID}")
            // Only the SDK logout result is reported; the logged-on device list in SettingConfig
            // is left unchanged.
            val isLogout = HCNetSDK.getInstance().NET_DVR_Logout_V30(iUserID)
            if (isLogout) {
                //退出成功
                Logger.i(TAG, "登出结果 isLogout:{${isLogout}}")
                ResultWrapper(true)
            } else {
                //登出失败
                Logger.i(
                    TAG,
                    "登出结果 ErrorCode:${HCNetSDK.getInstance().NET_DVR_GetLastError()}"
                )
                ResultWrapper(
                    ResourceError(
                        ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()
                    )
                )
            }
        }
    }

    /**
     * 在子线程中读取设备配置中的序列号，结果不做保存
     */
    fun getDeviceInfo(mLoginedID: Int) {
        // A plain thread is started, so the method returns at once and the caller is never told
        // when the read finishes or what it found.
        Thread {
            val struDeviceInfo = NET_DVR_DEVICECFG_V40()
            /*获取设备配置*/
            if (HCNetSDK.getInstance().NET_DVR_GetDVRConfig(
                    mLoginedID,
                    HCNetSDK.NET_DVR_GET_DEVICECFG_V40,
                    0,
                    struDeviceInfo
                )
            ) {
                /*读取设备序列号*/
                val sn = ByteUtil.trimBytes(struDeviceInfo.sSerialNumber)
                ByteUtil.netSDKByteToStr(sn)
            } else {
                // A failed read is only logged and produces no error result.
                Logger.e("LoginRepository", "lastError: ${HCNetSDK.getInstance().NET_DVR_GetLastError()}")
            }
        }.start()
    }

    /**
     * 登录设备
     *
     */
    fun loginDevice(loginInfoModel: LoginInfoModel): LiveData<Event<DataResource<LoginInfoModel>>> {
        return invokeEventNetworkCall(workerExecutor) {
            //注册设备 登录
            val mNetSDKDeviceInfo = NET_DVR_DEVICEINFO_V30()
            val ipAddress = loginInfoModel.ipAddress
            val port = loginInfoModel.port
            val userName = loginInfoModel.userName
            val psw = loginInfoModel.psw
            // A negative return means the login failed. A value of zero or more is the user ID,
            // which the config read below and later logout calls use.
            val mLoginedID = HCNetSDK.getInstance().NET_DVR_Login_V30(
                ipAddress,
                port,
                userName,
                psw,
                mNetSDKDeviceInfo
            )
            //登录是否成功
            if (mLoginedID >= 0) {
                /*返回设备序列号*/
                val deviceSerialNoByte =
                    ByteUtil.netSDKByteToStr(ByteUtil.trimBytes(mNetSDKDeviceInfo.sSerialNumber))
                // The caller's model is changed in place, and the same object is also the success
                // result.
                loginInfoModel.serialNo = deviceSerialNoByte
                loginInfoModel.hanlder = mLoginedID
                //保存设备
                val device = SADPDevice(
                    iPV4Address = ipAddress,
                    serialNo = deviceSerialNoByte,
                    port = port,
                    userName = userName,
                    password = psw,
                    sadpDeviceStatus = SadpDeviceStatus.LoggedOn
                )
                // Saved devices are matched on serial number plus IPv4 address. A device with the
                // same serial at a new IP is therefore added as a separate entry.
                val loggedOnDevices = SettingConfig.getLazyInstance().getLoggedOnDevices()
                // An empty list takes the same outcome as a list with no match: the new device is
                // appended.
                if (loggedOnDevices.size == 0) {
                    loggedOnDevices.add(device)
                } else {
                    val sameDevices = loggedOnDevices.filter {
                        it.serialNo == deviceSerialNoByte && ipAddress == it.iPV4Address
                    }
                    if (sameDevices.size == 0) {
                        loggedOnDevices.add(device)
                    } else {
                        // 已保存的同一设备更新为最新的密码
                        for (savedDevice in loggedOnDevices) {
                            if (savedDevice.serialNo == deviceSerialNoByte &&
                                ipAddress == savedDevice.iPV4Address &&
                                savedDevice.password != psw
                            ) {
                                savedDevice.password = psw
                            }
                        }
                    }
                }
                loginInfoModel.serialNo = deviceSerialNoByte
                // The list is written back on every successful login, even when nothing in it
                // changed.
                SettingConfig.getLazyInstance().saveLoggedOnDevices(loggedOnDevices)
                // 获取设备参数 显示版本信息是需要的参数
                val struDeviceInfo = NET_DVR_DEVICECFG_V40()
                /*获取设备配置*/
                if (HCNetSDK.getInstance().NET_DVR_GetDVRConfig(
                        mLoginedID,
                        HCNetSDK.NET_DVR_GET_DEVICECFG_V40,
                        0,
                        struDeviceInfo
                    )
                ) {
                    // 获取设备型号别名 对其进行显示
                    ByteUtil.netSDKByteToStr(ByteUtil.trimBytes(struDeviceInfo.byDevTypeName))
                        .also {
                            loginInfoModel.deviceTypeAlias = it
                        }

                    // An exception here costs only the build version; it is logged and the login
                    // result is unaffected.
                    try {
                        //软件版本
                        val softwareVersion =
                            struDeviceInfo.dwSoftwareVersion
                        //软件构件日期
                        val buildDate =
                            struDeviceInfo.dwSoftwareBuildDate
                        loginInfoModel.buildVersion =
                            getBuildVersion(softwareVersion, buildDate)
                        Logger.d(
                            TAG,
                            "buildVersion: ${loginInfoModel.buildVersion}"
                        )
                    } catch (e: Exception) {
                        Logger.e(TAG, "getBuildVersion exception $e")
                    }
                }

                //计算通道数量
                loginInfoModel.channelNo =
                    mNetSDKDeviceInfo.byStartChan + mNetSDKDeviceInfo.byChanNum - 1
                Logger.i(
                    TAG,
                    "LoginRepository channelNo:${loginInfoModel.channelNo}"
                )
                ResultWrapper(loginInfoModel)
            } else {
                //登录失败
                Logger.d(
                    TAG,
                    "login failed errorCode: ${HCNetSDK.getInstance().NET_DVR_GetLastError()}",
                    Throwable()
                )
                // The error carries the SDK's last error code; the Throwable above only adds a
                // stack trace to the debug log.
                ResultWrapper(
                    ResourceError(
                        ErrorType.SDK_INVOKE,
                        HCNetSDK.getInstance().NET_DVR_GetLastError()
                    )
                )
            }
        }
    }
}
