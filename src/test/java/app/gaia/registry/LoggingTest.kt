/*
 * Checks the logging that the app's start-up switches on, starting the app to the main menu
 * through AppStart. The first test writes a line and reads it back from the only file in app_log
 * on external storage. The second calls the default uncaught-exception handler and checks the
 * crash file and the process kill. It then starts the app again and polls a local FileServer until
 * the crash file has been posted and the crash folder is empty. The log server address is passed
 * in the thermal.log.server system property, which is set before the start and cleared in finally.
 */
package app.gaia.registry

import android.os.Environment
import android.os.Process
import app.log.FileLogger
import app.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import server.FileServer
import testsupport.AppStart
import java.io.File
import java.nio.file.Files

/** What the splash's SdkConfig turns on: the app's log file, and the log library's crash files and their upload. */
@RunWith(RobolectricTestRunner::class)
class LoggingTest {

    @Test
    fun logLinesGoToTheLogFileOnceTheSplashTurnedFileLoggingOn() {
        AppStart.toMainMenu()
        // The file logger is process-wide: a file an earlier test opened in its own storage is closed first.
        FileLogger.getInstance().closeFile()
        Logger.info("LoggingTest", "camera list refreshed")
        // single() needs exactly one file in the folder, and the text must carry the tag and
        // message joined by a colon.
        val logs = File(Environment.getExternalStorageDirectory(), "app_log").listFiles()!!
        assertTrue(logs.single().readText().contains("LoggingTest: camera list refreshed"))
    }

    @Test
    fun anUncaughtExceptionLeavesACrashFileThatTheNextStartSendsToTheLogServer() {
        FileServer(Files.createTempDirectory("log-server").toFile()).use { server ->
            server.answerPost("/api/1.0/send", "<Response><Code>200</Code></Response>")
            System.setProperty("thermal.log.server", server.url)
            try {
                AppStart.toMainMenu()
                // Calls the installed handler directly, as the runtime would for an uncaught
                // exception, so the test thread keeps running.
                Thread.getDefaultUncaughtExceptionHandler()!!
                    .uncaughtException(Thread.currentThread(), IllegalStateException("stream lost"))
                val crashes = File(AppStart.app().getExternalFilesDir(null), AppStart.app().packageName + "/crashs")
                assertTrue(crashes.listFiles()!!.single().readText().contains("IllegalStateException: stream lost"))
                // ShadowProcess records the kill instead of ending the JVM, so the test can go on
                // to a second start.
                assertTrue(ShadowProcess.wasKilled(Process.myPid()))

                AppStart.launch()
                AppStart.passSplash()
                // Waits up to 10 s for both a request and an emptied crash folder; the assertions
                // after the loop report what was seen if time ran out.
                val deadline = System.currentTimeMillis() + 10_000
                // the sent crash files go; their folder is removed and made again
                while ((server.requests.isEmpty() || !crashes.list().isNullOrEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(50)
                assertEquals(listOf("POST /api/1.0/send"), server.requests)
                assertTrue(crashes.list().isNullOrEmpty())
                // ISO_8859_1 maps each byte to one char, so the multipart body with binary content
                // can be searched as text.
                val sent = File(server.root, "api/1.0/send").readText(Charsets.ISO_8859_1)
                assertTrue(sent.contains("name=\"file\"; filename=\"android_") && sent.contains("PK"))
            } finally {
                System.clearProperty("thermal.log.server")
            }
        }
    }
}
