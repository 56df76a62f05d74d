package host

import android.graphics.Bitmap
import java.io.File
import org.junit.After
import server.StandInServer

/**
 * A test through App and MainActivity as the start runs them: the stand-in server for the app's
 * hosts, stopped after each test, with no activity left on screen for the next.
 */
abstract class AppTest {
    /**
     * Started as each instance is made; JUnit makes one instance per test, so each test has its
     * own server.
     */
    protected val server: StandInServer = StandInServer.start()

    @After
    fun stop() {
        server.shutdown()
        Start.shown = null
    }

    /** An image of the user's, as a PNG file that `answer FILE` or `camera FILE` names. */
    protected fun imageFile(image: Bitmap): File = File.createTempFile("image", ".png").apply {
        deleteOnExit()
        outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
