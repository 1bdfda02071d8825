package agregator.taxi.fintaxidriver

import agregator.taxi.fintaxidriver.ui.AuthActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): the stand-in backend, then the program from its manifest's Application and
 * launcher activity under Robolectric; prints the texts on the screen shown and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramLauncher {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        Backend.server
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val root = activity.window.decorView
        waitFor("the first screen") { texts(root).isNotEmpty() }
        texts(root).forEach { println("[SCREEN] $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[SCREEN] screenshot: target/screenshot.png")
    }
}
