package markers

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap

/** Marker images from drawables, tinted with the marker's colour when it has one. */
object MarkerIcons {
    @JvmStatic
    fun createIcon(context: Context, resId: Int, color: Int?): Bitmap {
        // mutate keeps the tint from reaching other drawables loaded from the same resource.
        val drawable = AppCompatResources.getDrawable(context, resId)!!.mutate()
        // A null colour leaves the drawable's own colours unchanged.
        color?.let { DrawableCompat.setTint(drawable, it) }
        return drawable.toBitmap()
    }
}
