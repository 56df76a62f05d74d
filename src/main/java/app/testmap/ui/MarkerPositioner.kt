/*
 * Runs once after the map container's next layout pass, then positions and shows the fragment's
 * marker view by setting margins on the supplied layout params.
 */
package app.testmap.ui

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.ui.animation.show
import com.gartebex.ui.main.testMap.TestMapFragment

// Places the marker so that its bottom centre sits on (markerX, markerY) once layout is done.
class MarkerPositioner(
  private val fragment: TestMapFragment,
  private val layoutParams: FrameLayout.LayoutParams,
  private val markerX: Int,
  private val markerY: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Unregisters first so it fires only once. Example: a 40x60 marker at (200, 300) gets left
   * margin 180 and top margin 240.
   */
  override fun onGlobalLayout() {
    (fragment.binding!!.testMapFragmentContainer as FrameLayout).viewTreeObserver
      .removeOnGlobalLayoutListener(this)
    val centre = markerX -
        fragment.markerView.width / 2
    layoutParams.leftMargin = centre
    layoutParams.topMargin = markerY -
        fragment.markerView.height
    fragment.markerView.layoutParams = layoutParams
    fragment.markerView.show()
  }
}
