package com.hikvision.thermal.presentation.searchandlogin

import android.os.Looper
import androidx.lifecycle.LiveData
import java.io.File
import java.util.Properties
import org.robolectric.Shadows.shadowOf

/**
 * Picks the stand-in camera for a test: stubs/camera.properties with the given settings changed,
 * written to a file of its own and named by -Dthermal.camera; none() leaves no camera at all.
 */
object CameraFile {
    /**
     * Keys in changes override those read from stubs/camera.properties, a path relative to the
     * working directory. The copy is deleted when the JVM exits.
     */
    fun use(vararg changes: Pair<String, String>): File {
        val settings = Properties()
        File("stubs/camera.properties").inputStream().use { settings.load(it) }
        changes.forEach { (key, value) -> settings.setProperty(key, value) }
        val file = File.createTempFile("camera", ".properties")
        file.deleteOnExit()
        // The camera reads its files relative to its settings file: the stream stays the one in stubs/
        settings.getProperty("stream")?.takeIf { it.isNotEmpty() }?.let { settings.setProperty("stream", File("stubs", it).absoluteFile.toRelativeString(file.parentFile)) }
        file.outputStream().use { settings.store(it, null) }
        // The property is JVM-wide and stays set until reset() clears it.
        System.setProperty("thermal.camera", file.absolutePath)
        return file
    }

    fun none() {
        // The file is created and then deleted, so the path is unique and absent: there are no
        // settings and no camera.
        System.setProperty("thermal.camera", File.createTempFile("no-camera", "").apply { delete() }.absolutePath)
    }

    /**
     * Back to the default camera, so later tests in the same JVM find stubs/camera.properties; the
     * search a test left running (the activity is not destroyed) stops inquiring.
     */
    fun reset() {
        // Stopped before the property is cleared, so a search left running does not pick up the
        // default camera.
        com.hikvision.sadp.Sadp.getInstance().SADP_Stop()
        System.clearProperty("thermal.camera")
    }
}

/** Runs the main looper until the live data holds a value that passes, or fails after a while. */
fun <T> LiveData<T>.await(seconds: Int = 10, accept: (T) -> Boolean = { true }): T {
    // Every value seen is kept, so the timeout message lists what did arrive.
    val values = mutableListOf<T>()
    observeForever { values.add(it) }
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first passing value in arrival order, not the latest.
        values.firstOrNull(accept)?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("no matching value within $seconds s; got $values")
}
