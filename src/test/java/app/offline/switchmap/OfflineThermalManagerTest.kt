/*
 * Checks offline capture against a local CameraIsapiServer started before each test and stopped
 * after it. Each capture points the manager's client at the address and password, then drives
 * requestOfflineFile through a Single so the callback's result can be waited for. A correct
 * password gives a thumbnail in the thumbnail folder and a raw file located by the thumbnail's
 * base name. A wrong password ends in an error, with no capture counted by the server.
 */
package app.offline.switchmap

import android.os.Environment
import app.capture.file.LocalFileUtils
import hik.common.yyrj.businesscommon.entry.LoginInfoModel
import io.reactivex.Single
import isapi.CameraIsapiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testsupport.AppStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

/** The thermal picture of a capture, fetched from the camera's ISAPI stand-in over HTTP with digest authentication. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfflineThermalManagerTest {

    private lateinit var camera: CameraIsapiServer

    @Before
    fun camera() {
        AppStart.toMainMenu()
        // Marks external storage mounted before any capture folder is used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        camera = CameraIsapiServer.start()
    }

    @After
    fun stop() {
        CameraIsapiServer.stop()
    }

    /**
     * initClient runs before the request so the client matches this login. The Single's emitter is
     * the callback, and the 20 s timeout turns a hang into an error. blockingGet rethrows any
     * error, wrapping checked ones such as TimeoutException in a RuntimeException, which the
     * wrong-password test catches.
     */
    private fun capture(password: String): String {
        OfflineThermalManager.instance.initClient("127.0.0.1", "admin", password)
        val login = LoginInfoModel("127.0.0.1", 8000, "admin", password)
        return Single.create<String> { OfflineThermalManager.instance.requestOfflineFile(login, it, true) }
            .timeout(20, TimeUnit.SECONDS).blockingGet()
    }

    @Test
    fun captureSavesTheThermalPictureAndTheRawFileUnderTheCaptureFolders() {
        val thumbnail = File(capture("Abc12345"))
        assertEquals(1, camera.captures.get())
        assertTrue(thumbnail.isFile)
        assertEquals(File(LocalFileUtils.getThumbnailDir()).canonicalFile, thumbnail.parentFile!!.canonicalFile)
        // The raw file path is derived from the thumbnail's name without its extension; its first
        // 8 bytes must read as the expected header.
        val raw = File(LocalFileUtils.getRawFilePath(thumbnail.nameWithoutExtension, false)!!)
        assertEquals("OLMTPIC1", String(raw.readBytes(), 0, 8))
    }

    @Test
    fun aWrongPasswordGetsNoPicture() {
        try {
            capture("wrong")
            fail()
        } catch (e: RuntimeException) {
            // A count of zero shows the camera took no picture for the rejected login.
            assertEquals(0, camera.captures.get())
        }
    }
}
