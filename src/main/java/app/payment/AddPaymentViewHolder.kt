package app.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for the trailing "add payment method" row; it keeps no state of its own.
 */
class AddPaymentViewHolder(view: View) : RecyclerView.ViewHolder(view)
