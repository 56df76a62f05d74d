package util

import android.content.Context
import images.createCropIntent

/** The avatar's picker under the name ProfileClickHandler calls it by. */
object DebugFlags {
    /** The crop screen, which picks the image itself when it is given none (as the cropper does). */
    fun createPickIntent(context: Context) = createCropIntent(context)
}
