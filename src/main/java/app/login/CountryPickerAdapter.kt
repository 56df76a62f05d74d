/*
 * Shows a list of countries as picker rows, each with a flag, a name and a phone prefix. Each
 * row's flag comes from CountryFlags by lowercase ISO code, and ic_global is used when no flag
 * matches. A tap on a row hands an ActionLambda with action 1, the adapter's listener and that
 * row's country to the click handler. Rows are inflated from item_login_country_row without being
 * attached to the parent, so RecyclerView can place them itself.
 */
package app.login

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionLambda
import app.ui.animation.setOnClick
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Country
import mainui.CountryFlags
import java.util.Locale

class CountryPickerAdapter(
    private val countryList: ArrayList<Country>,
    private val clickListener: ActionLambda)
    : RecyclerView.Adapter<CountryViewHolder>() {

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = countryList[position]

        // An empty phone code leaves the prefix blank instead of showing a bare "+".
        var code = ""
        if (item.phoneCode != "") {
            code = "+" + item.phoneCode
        }

        // The code is lowercased with Locale.ROOT so the lookup does not depend on the device
        // language, for example "BY" becomes "by".
        val resId = CountryFlags.flags[item.isoCode.lowercase(Locale.ROOT)]
        if (resId != null) {
            holder.itemView.findViewById<ImageView>(R.id.rowPickerCountryFlag).setImageResource(
                resId
            )
        } else {
            holder.itemView.findViewById<ImageView>(R.id.rowPickerCountryFlag).setImageResource(R.drawable.ic_global)
        }

        holder.itemView.findViewById<TextView>(R.id.rowPickerCountryName).setText(item.name)
        holder.itemView.findViewById<TextView>(R.id.rowPickerCountryPhonePrefix).setText(code)
        holder.itemView.setOnClick(ActionLambda(1, clickListener, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_login_country_row,
                parent,
                false
            )
        )
    }
}
