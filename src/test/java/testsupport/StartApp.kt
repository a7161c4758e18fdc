package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import com.guardExpert.commercialvision.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would (the manifest's application and launcher activity), agrees to
 * the licence through its dialog like a user, and saves the screen it reaches as
 * target/screens/main-menu.png. Run: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = AppStart.toMainMenu()
        // Repeats the check inside toMainMenu as this test's own assertion.
        assertEquals(R.id.mainFragment, AppStart.navController(activity).currentDestination?.id)
        // Runs pending layout and draw tasks, so the capture shows the settled screen.
        AppStart.idle()

        val screen = activity.window.decorView
        // Throws if the decor view has no size, meaning it has not been laid out.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val png = File("target/screens/main-menu.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main menu saved: ${png.absolutePath} (${screen.width}x${screen.height})")
    }
}
