package com.gartebex.ui.main.login

import android.app.Application
import android.widget.EditText
import com.gartebex.models.ui.Country
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import phonemask.PhoneMaskWatcher

/** The phone field as the login screen sets it up for a country: its mask lays out the digits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneMaskTest {

    /**
     * A plain field carrying the same watcher the login screen uses, built from the country's
     * mask.
     */
    private fun field(country: Country) = EditText(RuntimeEnvironment.getApplication()).also {
        it.addTextChangedListener(PhoneMaskWatcher(country.mapperMaskPhone(), it))
    }

    @Test
    fun digitsFollowTheCountryMask() {
        val belarus = field(Country("Belarus", "BY", "375", "XX XXX XX XX"))
        // "XX XXX XX XX" has nine digit slots, and these nine digits fill them all.
        belarus.setText("291234567")
        assertEquals("29 123 45 67", belarus.text.toString())
        // Separators typed by hand are replaced by the mask's; digits past its slots are dropped.
        belarus.setText("29-123-4567 89")
        assertEquals("29 123 45 67", belarus.text.toString())
        belarus.setText("2912")
        // A partial number is laid out only up to its last digit, with no separator after it.
        assertEquals("29 12", belarus.text.toString())

        val lithuania = field(Country("Lithuania", "LT", "370", "XXX XXXXX"))
        lithuania.setText("61234567")
        // The Lithuanian mask has eight slots split 3 and 5, so the layout follows whichever mask
        // the country brings.
        assertEquals("612 34567", lithuania.text.toString())
    }
}
