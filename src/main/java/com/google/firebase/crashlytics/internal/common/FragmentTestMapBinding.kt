package com.google.firebase.crashlytics.internal.common

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The test map screen's views (fragment_test_map), filed under the name the screen imports. */
class FragmentTestMapBinding(
    val rootView: ConstraintLayout,
    val button: Button,
    val button2: Button,
    val button3: Button,
    val button4: Button,
    val button5: Button,
    val button6: Button,
    val testMapFragmentContainer: FrameLayout,
    val kind: Int,
) : ViewBinding {
    /**
     * Returns the layout's top ConstraintLayout, the view the screen shows.
     */
    override fun getRoot(): View = rootView
}
