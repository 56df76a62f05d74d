/*
 * Reserves space above list items that have a section title and draws the title there, keyed by
 * adapter position. getItemOffsets opens a gap above each titled item (56dp for the first item,
 * 80dp for the others), and onDraw paints into that gap on every pass, so the distances in both
 * methods must match.
 */
package app.dispatch

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import app.ui.animation.dpToPx

/**
 * titles maps an adapter position to the text shown above that item; positions with no entry get
 * no gap and no title.
 */
class SectionTitleDecoration(private val titles: HashMap<Int, String>) :
    RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
      outRect: Rect, view: View,
      parent: RecyclerView, state: RecyclerView.State) {

    val position = parent.getChildAdapterPosition(view)

    // A view with no adapter position gets no extra offset.
    if (position != RecyclerView.NO_POSITION) {
      for ((key) in titles) {
        if (key == position) {
          if(position==0){
            outRect.top = dpToPx(view.resources, 56.0f)
          }else{
            outRect.top = dpToPx(view.resources, 80.0f)
          }

        }
      }
    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(canvas, parent, state)

    val fundoCaixa = Paint()
    val fundoLinha = Paint()
    fundoCaixa.textAlign = Paint.Align.CENTER
    parent.context?.let {context->
      fundoCaixa.textSize = dpToPx(context.resources, 21.0f).toFloat()
      fundoCaixa.color = ContextCompat.getColor(context, R.color.colorPrimary)
      fundoLinha.color = ContextCompat.getColor(context, R.color.colorSeparatorBottom)
      fundoLinha.strokeWidth = dpToPx(context.resources, 1.0f).toFloat()
    }



    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val position = parent.getChildAdapterPosition(child)

      for ((key, value) in titles){
        if(key == position){
          // In the first item's 56dp gap, the title baseline sits 8dp plus the font descent above
          // the item's top. In the 80dp gap of the other items, a separator is drawn 56dp above
          // the item, inset 16dp from each side, and the title baseline sits 16dp plus the descent
          // above the item, between the line and the item.
          if(position==0){
            canvas.drawText(value, canvas.width / 2.0f, child.y-dpToPx(child.resources, 8.0f)-fundoCaixa.fontMetrics.descent, fundoCaixa)
          }else{
            //Linha sobre o título
            canvas.drawLine(dpToPx(child.resources, 16.0f).toFloat(), child.y-dpToPx(child.resources, 56.0f),
              child.width.toFloat()-dpToPx(child.resources, 16.0f), child.y-dpToPx(child.resources, 56.0f), fundoLinha)
          //Título do Setor
            canvas.drawText(value, canvas.width / 2.0f, child.y-dpToPx(child.resources, 16.0f)-fundoCaixa.fontMetrics.descent, fundoCaixa)

          }
        }
      }
    }
  }
}
