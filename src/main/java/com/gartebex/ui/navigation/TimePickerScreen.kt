/*
 * Navigation screen whose getFragment builds a new time picker fragment on each call, passing it
 * no arguments.
 */
package com.gartebex.ui.navigation

import androidx.fragment.app.Fragment
import com.gartebex.ui.main.timePicker.TimePickerFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class TimePickerScreen : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return TimePickerFragment()
    }
}
