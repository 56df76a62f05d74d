package app.login

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One row of the country picker (item_login_country_row). */
class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view)
