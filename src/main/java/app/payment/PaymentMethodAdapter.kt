/*
 * Lists payment methods in a RecyclerView and adds one extra "add" row after the last method. The
 * row count is the list size plus one, and the view type of each position picks the holder that
 * onCreateViewHolder builds and onBindViewHolder fills. selectedPosition is state shared with the
 * caller: each bind compares it with the row's position to set the selected state and text
 * colours. Changing selectedPosition redraws nothing until the adapter is notified. Card rows send
 * clicks to the selection action, and the add row sends clicks to the deferred action.
 */
package app.payment

import app.dispatch.ActionLambda
import app.listeners.ItemClickListener
import app.paymentmethods.DefaultRowViewHolder as PaymentMethodViewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick

import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.TypePaymentMethod.CreditCard
import com.gartebex.models.TypePaymentMethod.PayInfo

import java.util.ArrayList

class PaymentMethodAdapter(
    paymentMethodList: ArrayList<TypePaymentMethod.PayInfo>,
    private val clickListener: ReplenishmentSelectionAction,
    private val addClickListener: ReplenishmentDeferredAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the caller's list itself, assigned in init, so later changes to that list are shown
     * once the adapter is notified.
     */
    private val paymentMethods: ArrayList<TypePaymentMethod.PayInfo>

    /**
     * Index of the highlighted row. The default 0 highlights the first method. A value equal to
     * the list size points at the add row, which ignores selection.
     */
    var selectedPosition: Int = 0


    init {
        this.paymentMethods = paymentMethodList
    }

    /**
     * Only the position one past the last method is the add row. With 3 methods, positions 0–2 are
     * method rows and position 3 is the add row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == paymentMethods.size) {
            TYPE_ADD_PAYMENT_METHOD_VIEW
        } else {
            TYPE_PAYMENT_METHOD_VIEW
        }

    /**
     * The +1 is the add row, so an empty list still shows that single row.
     */
    override fun getItemCount(): Int = paymentMethods.size + 1

    /**
     * Rows are recycled, so every visual state is set on both branches (selected or not, card or
     * not). Otherwise a reused view would keep the previous row's look.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selected: Boolean = selectedPosition == position
        when (getItemViewType(position)) {
            TYPE_ADD_PAYMENT_METHOD_VIEW -> {
                // This cast is safe only because onCreateViewHolder builds an AddPaymentViewHolder
                // for this view type.
                val addHolder: AddPaymentViewHolder = holder as AddPaymentViewHolder
                val listener: ReplenishmentDeferredAction = addClickListener
                val view: View =
                    addHolder.itemView.findViewById(R.id.addPaymentMethodAddView)
                // The listener is attached again on each bind. The 2 is passed to
                // ItemClickListener as given.
                view.setOnClick(ItemClickListener(listener, 2))
            }
            TYPE_PAYMENT_METHOD_VIEW -> {
                val itemHolder: PaymentMethodViewHolder = holder as PaymentMethodViewHolder
                // For method rows the position is below the list size, so this index is always in
                // range.
                val paymentInfo: PayInfo = paymentMethods[position]
                val listener: ReplenishmentSelectionAction = clickListener
                var imageView: ImageView =
                    itemHolder.itemView.findViewById(R.id.rowPaymentMethodSelectImageView)
                // The selection indicator and the icon both take the same selected state. Setting
                // it to false also clears a highlight left from a recycled row.
                imageView.isSelected = selected
                imageView =
                    itemHolder.itemView.findViewById(R.id.rowPaymentMethodIconImageView)
                imageView.isSelected = selected

                // The selected row's name and balance use colorPrimary and the others use
                // colorTextDark. Both colours are read with the name TextView's context.
                if (selected) {
                    itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView).context,
                                R.color.colorPrimary
                            )
                        )
                    itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodBalanceTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView).context,
                                R.color.colorPrimary
                            )
                        )
                } else {
                    itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView).context,
                                R.color.colorTextDark
                            )
                        )
                    itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodBalanceTextView)
                        .setTextColor(
                            ContextCompat.getColor(
                                itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView).context,
                                R.color.colorTextDark
                            )
                        )
                }

                // Only credit cards get an icon, name, hidden balance and a click handler; other
                // PayInfo kinds show none of a card that the recycled view showed before.
                if (paymentInfo is CreditCard) {
                    // This declaration shadows the outer imageView. It looks up the same icon view
                    // again to set the card's image.
                    val imageView: ImageView =
                        itemHolder.itemView.findViewById(R.id.rowPaymentMethodIconImageView)
                    imageView.setImageResource(paymentInfo.iconFromResource)
                    val textView: TextView =
                        itemHolder.itemView.findViewById(R.id.rowPaymentMethodNameTextView)
                    // The label joins the card name and uiName with one space, e.g. "Visa ••••
                    // 1234".
                    textView.text = "${paymentInfo.cardName} ${paymentInfo.uiName}"
                    val balance: View =
                        itemHolder.itemView.findViewById(R.id.rowPaymentMethodBalanceTextView)
                    balance.setInvisibleOrGone(true)
                    val linearLayout: View =
                        itemHolder.itemView.findViewById(R.id.rowPaymentMethodLinearLayout)
                    // The click wraps the listener and this card in an ActionLambda with 19, so
                    // each bind attaches a handler for the card now shown.
                    linearLayout.setOnClick(ActionLambda(19, listener, paymentInfo))
                } else {
                    itemHolder.itemView.findViewById<ImageView>(R.id.rowPaymentMethodIconImageView).setImageDrawable(null)
                    itemHolder.itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView).text = ""
                    itemHolder.itemView.findViewById<View>(R.id.rowPaymentMethodLinearLayout).setOnClickListener(null)
                }
            }
        }
    }

    /**
     * View type 2 inflates the add row. Any other type, including 1, inflates the default method
     * row as the aliased DefaultRowViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_ADD_PAYMENT_METHOD_VIEW -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_method_add_row, parent, false)
                AddPaymentViewHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_method_default_row, parent, false)
                PaymentMethodViewHolder(view)
            }
        }

    /**
     * The two type values must differ, because getItemViewType and onCreateViewHolder branch on
     * them.
     */
    private companion object {
        const val TYPE_PAYMENT_METHOD_VIEW = 1
        const val TYPE_ADD_PAYMENT_METHOD_VIEW = 2
    }
}

/** A click handed to one of the app's dispatching functions, whose result is dropped. */
private fun View.setOnClick(listener: (Any?) -> Any?) = setOnClickListener { listener(it) }
