/*
 * Holds a history row view and provides a check for whether an order's route spans more than one
 * city.
 */
package app.history.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.models.ui.ShortOrderInfo

class OrderRouteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
companion object {
    fun hasMixedCities(item: ShortOrderInfo): Boolean {
        val route = item.route
        // Routes with zero or one point never count as mixed, and null city names compare equal to
        // each other.
        if (route.size > 1) {

            val end = route.last()
            if (route.any { address ->
                address.city?.name != end.city?.name
            }) return true
        }
        return false
    }

}
}
