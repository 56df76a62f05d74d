package app.peldazo

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One tariff description card of the PeldaZo sheet. */
class TariffViewHolder(view: View) : RecyclerView.ViewHolder(view)
