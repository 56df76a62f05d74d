package graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** Round numbered marker images: a dark circle of the given size with the text centred on it. */
object TextBitmaps {
    @JvmStatic
    fun createTextBitmap(context: Context?, size: Int, text: String): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = Color.WHITE
        paint.textSize = size * 0.6f
        paint.textAlign = Paint.Align.CENTER
        // The baseline is shifted by half of descent plus ascent, which centres the text
        // vertically. For example, ascent -20 and descent 5 move it down 7.5 px.
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint)
        return bitmap
    }
}
