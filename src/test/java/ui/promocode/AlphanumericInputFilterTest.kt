package ui.promocode

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // com.gartebex.App is not in the build yet
class AlphanumericInputFilterTest {
    @Test
    fun promoCodeFieldKeepsOnlyLettersDigitsAndSpaces() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(AlphanumericInputFilter())
        // The hyphen, the Cyrillic letter and the exclamation mark are dropped, while the spaces
        // stay. So "ab-12 Ц!x" becomes "ab12 x".
        field.setText("ab-12 Ц!x")
        assertEquals("ab12 x", field.text.toString())
    }
}
