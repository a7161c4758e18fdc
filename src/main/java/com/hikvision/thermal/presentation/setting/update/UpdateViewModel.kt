/*
 * Checks a remote server for a newer app build and publishes the outcome to the UI. checkUpdate
 * wraps requestUpdate in an RxJava Single that runs on the io scheduler and delivers on the main
 * thread. requestUpdate downloads an XML document over HTTP GET and passes it to UpdateXmlHandler,
 * which fills in a VersionInfo. The observer then writes both updateResult and versionInfo, either
 * by comparing the downloaded versionCode with the installed one or by mapping the failure to a
 * VersionConstants type.
 */
package com.hikvision.thermal.presentation.setting.update

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.log.Logger
import com.hikvision.thermal.presentation.setting.VersionConstants
import com.hikvision.thermal.data.Resource
import com.hikvision.thermal.presentation.util.SingleEvent
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Stack
import javax.xml.parsers.SAXParserFactory

/**
 * 更新数据模型
 */
class UpdateViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Backing store for updateResult. Each value either wraps the VersionInfo in a SingleEvent or
     * carries the failure.
     */
    private val resultLiveData = MutableLiveData<Resource<SingleEvent<VersionInfo>>>()
    private val disposables = CompositeDisposable()

    val updateResult: MutableLiveData<Resource<SingleEvent<VersionInfo>>>
        get() = resultLiveData

    /**
     * Each check's outcome as a VersionInfo whose releaseType is one of VersionConstants.
     */
    val versionInfo = MutableLiveData<VersionInfo>()

    /**
     * Each call starts its own request. Overlapping calls each write both LiveData fields when
     * they finish.
     */
    fun checkUpdate(useThermalApp: Boolean) {
        Single.create<VersionInfo> { emitter ->
            this.requestUpdate(emitter, useThermalApp)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<VersionInfo> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(versionInfo: VersionInfo) {
                    resultLiveData.value = Resource.success(SingleEvent(versionInfo))
                    // The comparison uses the versionCode of this app's installed package, as the
                    // PackageManager reports it.
                    val installed = getApplication<Application>().let {
                        it.packageManager.getPackageInfo(it.packageName, 0).versionCode
                    }
                    // For example, a downloaded versionCode of 12 against 11 installed gives
                    // TYPE_VERSION_UPDATE, while 11 or lower gives TYPE_VERSION_LATEST.
                    versionInfo.releaseType =
                        if (versionInfo.versionCode > installed) VersionConstants.TYPE_VERSION_UPDATE
                        else VersionConstants.TYPE_VERSION_LATEST
                    this@UpdateViewModel.versionInfo.value = versionInfo
                }

                // Failures from anywhere in requestUpdate arrive here, including those thrown
                // before its try block, because Single.create passes exceptions from its body to
                // onError.
                override fun onError(e: Throwable) {
                    resultLiveData.value = Resource.error(e)
                    versionInfo.value = VersionInfo().apply {
                        // An IOException, such as a failed connection or read, counts as no
                        // connection. A non-200 status, a parse failure or any other exception
                        // counts as a generic error.
                        releaseType =
                            if (e is IOException) VersionConstants.TYPE_VERSION_NO_CONNECT
                            else VersionConstants.TYPE_VERSION_ERROR
                    }
                }
            })
    }

    /**
     * Runs on an io thread. useThermalApp picks which of the two appIDs is queried, and the method
     * ends by calling either onSuccess with the parsed info or onError.
     */
    private fun requestUpdate(emitter: SingleEmitter<VersionInfo>, useThermalApp: Boolean) {
        // The two URLs differ only in appID.
        // The server comes from the system property thermal.update.server when it is set.
        val server = System.getProperty("thermal.update.server", "https://www.update-server.example")
        val url: URL =
            if (useThermalApp) URL("$server/api/1.0/exportApp?appID=YOUR_THERMAL_APP_ID&platform=1")
            else URL("$server/api/1.0/exportApp?appID=YOUR_COMMERCIAL_APP_ID&platform=1")

        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.doInput = true

        // Reading responseCode sends the request. An IOException at this point leaves this method
        // uncaught and is routed to onError by Single.create.
        val responseCode = conn.responseCode
        Logger.debug("UpdateViewModel", responseCode.toString())

        if (responseCode == 200) {
            val inputStream: InputStream = conn.inputStream

            try {
                val buffer = ByteArrayOutputStream()
                val bytes = ByteArray(1024)

                // Copies the body into memory in chunks of up to 1024 bytes until read returns -1
                // at the end of the stream.
                while (true) {
                    val len = inputStream.read(bytes)
                    if (len == -1) {
                        break
                    }
                    buffer.write(bytes, 0, len)
                }
                buffer.close()
                inputStream.close()
                // The bytes are decoded with the platform default charset for logging, then
                // encoded again the same way for the parser.
                val xml = String(buffer.toByteArray())
                Logger.debug("UpdateViewModel", xml)

                val factory = SAXParserFactory.newInstance()
                val parser = factory.newSAXParser()

                val inputStr = ByteArrayInputStream(xml.toByteArray())
                val handler = UpdateXmlHandler()
                parser.parse(inputStr, handler)
                // If the document has no Body element, updateInfo was never set and reading it
                // throws, which the catch below turns into onError.
                emitter.onSuccess(handler.updateInfo)
            } catch (e: Exception) {
                Logger.error("UpdateViewModel", e.toString())
                emitter.onError(e)
            }
        } else {
            // Any status other than 200, including redirects and 204, is reported as an
            // IllegalStateException, which the observer classes as a generic error.
            emitter.onError(IllegalStateException("HTTP $responseCode"))
        }
    }

    /**
     * Keeps the open element names on a stack so that character data is routed by its innermost
     * element. A Body start creates the VersionInfo that later Address, VersionName and
     * VersionCode text fills in.
     */
    inner class UpdateXmlHandler : DefaultHandler() {
        private val tagStack = Stack<String?>()
        private val addressText = StringBuilder()
        lateinit var updateInfo: VersionInfo
            private set

        // External entities in the downloaded document are never fetched
        override fun resolveEntity(publicId: String?, systemId: String?): InputSource =
            InputSource(StringReader(""))

        override fun characters(ch: CharArray, start: Int, length: Int) {
            super.characters(ch, start, length)
            val currentTag = tagStack.peek()
            val value = String(ch, start, length)

            when (currentTag) {
                "Address" -> {
                    // A parser may deliver one element's text in several pieces, so Address text
                    // is accumulated and the full text so far is copied to updateUrl on each call.
                    addressText.append(value)
                    updateInfo.updateUrl = addressText.toString()
                }
                "VersionName" -> {
                    updateInfo.versionName = value
                }
                "VersionCode" -> {
                    // Text that is not a number throws NumberFormatException, which fails the
                    // whole parse.
                    updateInfo.versionCode = value.toInt()
                }
            }
        }

        override fun endElement(uri: String?, localName: String?, qName: String?) {
            tagStack.pop()
        }

        override fun startElement(
            uri: String?,
            localName: String?,
            qName: String?,
            attributes: Attributes?,
        ) {
            // qName is the element name as written, including any prefix, and characters matches
            // against it.
            tagStack.push(qName)
            if (qName == "Address") {
                // Clears text left over from an earlier Address element so that each one starts
                // empty.
                addressText.setLength(0)
            }
            if (qName == "Body") {
                // A new Body replaces any info built so far, so the last Body in the document
                // decides the result.
                updateInfo = VersionInfo()
            }
        }
    }

    companion object
}
