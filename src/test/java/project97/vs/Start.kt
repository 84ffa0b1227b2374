package project97.vs

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: does the host's part (Robolectric stands in for Android) and no more.
 * Builds MainActivity as Android would (create, start, resume, visible) and saves what the screen shows to target/screen.png.
 * Run with the README's start command; surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // The decor view has a size only once attached and laid out; createBitmap throws on a zero
        // width or height.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val view = main.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        // PNG ignores the quality 100. The path is relative to the working directory; without a
        // target folder outputStream throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("VS is running (tab ${main.viewPager.currentItem}); its screen: $file")
    }
}
