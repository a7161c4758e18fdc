/*
 * Queries an update server over HTTP and hands each result back as LiveData that background
 * threads fill in later. Each method builds its URL from the test base in the companion object,
 * starts the work on workerExecutor or the shared OkHttp client, and returns the LiveData before
 * any value is posted. checkConnectionWithHost and checkCurrentDeviceUpdateInfo race their request
 * against a timeout that posts ERROR if the request has not finished in time. checkUpdateList
 * collects parsed package records into one list. The isRequestFinished field is shared by every
 * call of checkCurrentDeviceUpdateInfo on the same instance.
 */
package hik.common.yyrj.businesscommon.deviceupdate.data

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import app.res.DataResource
import app.res.Event
import app.res.ResourceStatus
import app.log.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 *@描述 数据仓库实现类
 *
 */
class CheckUpdateRepositoryImpl(
    private val workerExecutor: Executor
) {

    companion object {
        const val TAG = "CheckUpdateRepositoryImpl"

        const val DEVICE_UPDATE_OBLATIX_API_CHINA = "https://cn.update.example"

        const val DEVICE_UPDATE_OBLATIX_API_INTERNATIONAL = "https://intl.update.example"

        // The system property thermal.update.server (the update-server stand-in) replaces the placeholder host.
        val DEVICE_UPDATE_OBLATIX_API_TEST: String get() = System.getProperty("thermal.update.server", "https://test.update.example")

        /**
         * This value is set once, when the companion object is initialised, so the system property
         * is read only at that moment. Later changes to the property reach
         * DEVICE_UPDATE_OBLATIX_API_TEST but not this value or DEVIT_TEST.
         */
        val TETS_URL =
            "$DEVICE_UPDATE_OBLATIX_API_TEST/v3/packages/0000000000000000000000000000000000000000000000000000/517677919";

        /**
         * This one can be const because it joins only compile-time constants, unlike the values
         * built from the property getter.
         */
        const val YS_TEST_URL =
            "$DEVICE_UPDATE_OBLATIX_API_CHINA/v3/packages/0000000000000000000000000000000000000000000000000000/517677919";

        val DEVIT_TEST =
            "$DEVICE_UPDATE_OBLATIX_API_TEST/v3/packages/00000002000006000000000112f1dc67000000020000000100000002ffffffff0504000200130b0700a40a01/517677919"
    }

    //请求是否结束
    @Volatile
    var isRequestFinished = false

    /**
     * Probes on workerExecutor, so it may be called on the main thread; the result is posted, not
     * returned ready.
     */
    fun checkConnectionWithHost(): LiveData<Event<DataResource<Boolean>>> {
        val isNetConnctable = MutableLiveData<Event<DataResource<Boolean>>>()
        val startTime = System.currentTimeMillis()
        // openConnection only creates the connection object on the caller's thread. The network
        // exchange starts later, when responseCode is read on workerExecutor.
        val url = URL(DEVICE_UPDATE_OBLATIX_API_TEST)
        val urlConnect = url.openConnection() as HttpURLConnection
        // This bounds only the connect phase, at 5 s. The watchdog below gives up far sooner, at
        // 700 ms.
        urlConnect.connectTimeout = 5000
        var sleepTime = 0
        // The watchdog thread and the executor task share this flag. It is set on both the success
        // path and the exception path.
        val requestFinished = AtomicBoolean(false)
        //超时监控线程
        val sleepThread = thread(start = false) {
            while (true) {
                // The loop ends once the probe has answered or at the 700 ms limit.
                if (requestFinished.get()) {
                    break
                }
                Logger.debug(TAG, "sleeptime $sleepTime")
                // Trace: checks run at 0, 100, 200 ms and so on. After the seventh 100 ms sleep,
                // sleepTime reaches 700 and ERROR is posted, unless requestFinished was set
                // earlier.
                if (sleepTime >= 700) {
                    Logger.debug(TAG, "RequestFinished timeout")
                    isNetConnctable.postValue(Event(DataResource(ResourceStatus.ERROR)))
                    break
                }
                Thread.sleep(100)
                sleepTime += 100
            }
        }
        // A thread built with start = false is not alive yet, so this starts the watchdog just
        // before the probe is queued.
        if (!sleepThread.isAlive) {
            sleepThread.start()
        }
        workerExecutor.execute {
            try {
                // Reading responseCode performs the connect and the request. It blocks this worker
                // thread until the server answers or an exception is thrown.
                val code: Int = urlConnect.responseCode
                requestFinished.set(true)
                // Only HTTP 200 counts as reachable. Any other status, such as 404 or 503, posts
                // ERROR.
                if (code == 200) {
                    Logger.debug(TAG, "connect waste ${System.currentTimeMillis() - startTime}")
                    isNetConnctable.postValue(Event(DataResource(ResourceStatus.SUCCESS,
                        true)))
                } else {
                    Logger.debug(TAG, "connect waste ${System.currentTimeMillis() - startTime}")
                    isNetConnctable.postValue(Event(DataResource(ResourceStatus.ERROR)))
                }
            } catch (e: Exception) {
                // Any exception, including a connect timeout, stops the watchdog and posts ERROR.
                requestFinished.set(true)
                isNetConnctable.postValue(Event(DataResource(ResourceStatus.ERROR)))
            }
        }

        return isNetConnctable
    }

    fun checkCurrentDeviceUpdateInfo(
        updateRequestModel: UpdateRequestModel
    ): LiveData<Event<DataResource<PackageInfo>>> {
        val packageInfo = MutableLiveData<Event<DataResource<PackageInfo>>>()
        // Both branches produce the same URL: the test base, then /v3/packages/, then firmwareCode
        // and serialNo as path segments.
        val api: String =
            if (updateRequestModel.isRegionChina) {
                "$DEVICE_UPDATE_OBLATIX_API_TEST/v3/packages/${updateRequestModel.firmwareCode}/${updateRequestModel.serialNo}"
            } else {
                "$DEVICE_UPDATE_OBLATIX_API_TEST/v3/packages/${updateRequestModel.firmwareCode}/${updateRequestModel.serialNo}"

            }
        val request = Request.Builder().get().url(
            api
        ).build()
        // isRequestFinished is an instance field, so overlapping calls on one instance read and
        // write the same value.
        isRequestFinished = false
        Logger.debug(TAG, "checkCurrentDeviceUpdateInfo start")

        val newCall =
            OkHttpInstance.client.newCall(request)

        val startTime = System.currentTimeMillis()

        //超时monitor
        val handler = Handler()
        // Handler() binds to the calling thread's Looper, so this method needs a thread that has
        // one, such as the main thread. After 1000 ms, if no callback has marked the request
        // finished, the timer posts ERROR and cancels the call.
        handler.postDelayed({
            if (!isRequestFinished) {
                Logger.error(TAG, "onFailure: handler")
                isRequestFinished = true
                packageInfo.postValue(Event(DataResource(ResourceStatus.ERROR)))
                // Cancelling makes OkHttp invoke onFailure, which finds the flag already set and
                // posts nothing more.
                newCall.cancel()
            }
        }, 1000)


        newCall.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.error(TAG, "onFailure: $e requestFinished:${isRequestFinished}")
                Logger.debug(TAG, "time use:  ${System.currentTimeMillis() - startTime}")
                if (!isRequestFinished) {
                    packageInfo.postValue(Event(DataResource(ResourceStatus.ERROR)))
                    isRequestFinished = true
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // If the body is null, nothing is posted and the flag stays false. When this
                // happens within the first 1000 ms, the timer later reports ERROR.
                response.body()?.string()?.let { responseString ->
                    isRequestFinished = true
                    Logger.debug(TAG, "time use:  ${System.currentTimeMillis() - startTime}")
                    val gson = Gson()
                    try {
                        val updateResponse =
                            gson.fromJson(responseString, UpdateResponse::class.java)
                        packageInfo.postValue(Event(
                            DataResource(
                                ResourceStatus.SUCCESS, updateResponse.packageInfo
                            )
                        ))
                        Logger.debug(
                            TAG, "packageinfo: ${updateResponse.packageInfo}",
                        )
                    } catch (
                        e: Exception,
                    ) {
                        Logger.error(TAG, "checkUpdateList onResponseError: $e")
                        packageInfo.postValue(
                            Event(DataResource(ResourceStatus.ERROR)))
                    }
                }
            }
        })
        return packageInfo
    }


    fun checkUpdateList(requestList: List<UpdateRequestModel>):
            LiveData<Event<DataResource<List<PackageInfo>>>> {
        val packageInfos = MutableLiveData<Event<DataResource<List<PackageInfo>>>>()
        // This list is filled from OkHttp callback threads. It is posted as the same list object.
        val packageInfoList = ArrayList<PackageInfo>()
        // The loop only enqueues calls, and responses arrive later on OkHttp's dispatcher threads.
        // With an empty requestList, nothing is enqueued and nothing is posted.
        workerExecutor.execute {
            requestList.forEachIndexed { index, updateRequestModel ->
                val api: String =
                    if (updateRequestModel.isRegionChina) {
                        "$DEVICE_UPDATE_OBLATIX_API_TEST/v3/packages/${updateRequestModel.firmwareCode}/${updateRequestModel.serialNo}"
                    } else {
                        "$DEVICE_UPDATE_OBLATIX_API_TEST/v3/packages/${updateRequestModel.firmwareCode}/${updateRequestModel.serialNo}"
                    }
                val request =
                    Request.Builder()
                        .get()
                        .url(
                            api
                        ).build()

                OkHttpInstance.client.newCall(request)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            Logger.error(TAG, "onFailure: $e")
                            // Delivery depends on position in requestList, not on a count of
                            // finished calls. For three requests, the list is posted when the
                            // callback for index 2 runs, holding whatever records were added by
                            // then.
                            if (index == requestList.size - 1) {
                                Logger.debug(TAG, "delivery result onFailure")
                                // A failed last request still posts SUCCESS, carrying the records
                                // gathered so far.
                                packageInfos.postValue(Event(
                                    DataResource(
                                        ResourceStatus.SUCCESS, packageInfoList
                                    )
                                ))
                            }
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // If the last request returns a null body, this callback posts
                            // nothing.
                            response.body()?.string()?.let { responseString ->
                                Logger.debug(TAG, "responseString: $responseString")
                                val gson = Gson()
                                try {
                                    val updateResponse =
                                        gson.fromJson(responseString, UpdateResponse::class.java)
                                    packageInfoList.add(updateResponse.packageInfo)
                                    Logger.debug(TAG, "packageinfo: ${updateResponse.packageInfo}")
                                } catch (e: Exception) {
                                    // A record that fails to parse is logged and skipped, so the
                                    // posted list can be shorter than requestList.
                                    Logger.error(TAG, "checkUpdateList onResponseError: $e")
                                }
                                //最后一个请求回来后交付结果
                                if (index == requestList.size - 1) {
                                    Logger.debug(TAG, "delivery result size: ${packageInfoList.size}")
                                    packageInfos.postValue(Event(
                                        DataResource(
                                            ResourceStatus.SUCCESS, packageInfoList
                                        )
                                    ))
                                }
                            }
                        }
                    })
            }
        }
        return packageInfos
    }

    //测试用
    fun checkUpdateListTest(firmwareCode: List<String>):
            LiveData<Event<DataResource<List<PackageInfo>>>> {
        // Every element of firmwareCode sends a request to DEVIT_TEST, and the element's value
        // never enters the URL. Parsed records are only appended to packageInfoList.
        val checkUpdateResult = MutableLiveData<Event<DataResource<List<PackageInfo>>>>()
        val packageInfoList = ArrayList<PackageInfo>()
        firmwareCode.forEach {
            val api: String =
                DEVIT_TEST

            val request =
                Request.Builder()
                    .get()
                    .url(
                        api
                    ).build()

            OkHttpInstance.client.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Logger.error(TAG, "checkUpdateListTest onFailure $e")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        response.body()?.string()?.let { responseString ->

                            Logger.debug(TAG, "responseString: $responseString")
                            val gson = Gson()
                            val updateResponse =
                                gson.fromJson(responseString, UpdateResponse::class.java)
                            packageInfoList.add(updateResponse.packageInfo)

                            Logger.debug(TAG, "packageinfo: ${updateResponse.packageInfo}")
                        }
                    }
                })
        }
        return checkUpdateResult
    }

}
