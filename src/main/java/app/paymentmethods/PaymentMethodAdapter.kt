/*
 * Renders payment methods as RecyclerView rows in three layouts: a default row, a row for a
 * personal account whose balance is negative, and a contractor row. getItemViewType picks the
 * layout from each item's type and balance, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder works out the same type again to fill it. Selection is shown by comparing each
 * position with selectedPosition, which tints the texts and marks the icons. Every bound row gets
 * a PaymentRowClickAction that hands its item to the shared PaymentMethodSelectListener.
 */
package app.paymentmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod

/**
 * paymentMethodList is read by position on every bind, so changes to its size or order must be
 * reported to the adapter.
 */
class PaymentMethodAdapter(
    val paymentMethodList: List<TypePaymentMethod.PayInfo>,
    val clickListener: PaymentMethodSelectListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first row is drawn selected; this adapter only reads it, so a new value
     * shows on rows bound after the change.
     */
    var selectedPosition = 0

    // 1: default row, 2: personal account in debt, 3: contractor
    override fun getItemViewType(position: Int): Int {
        // Example: a PersonalAccount with balance -150f gives 2, and one with 0f or 250f gives 1;
        // Cash, CreditCard and any other PayInfo give 1.
        return when (val item = paymentMethodList[position]) {
            is TypePaymentMethod.PersonalAccount -> {
                if (item.balance < 0f) {
                    2
                } else {
                    1
                }
            }
            is TypePaymentMethod.Contractor -> {
                3
            }
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the contractor and default branches use selected; in-debt rows show no selection
        // state.
        val selected = selectedPosition == position
        // The type is worked out again rather than read from the holder, so it must equal the type
        // this holder was created for or the casts below fail.
        when (getItemViewType(position)) {
            3 -> {
                val rowHolder = holder as ContractorRowViewHolder
                val typePaymentMethod = paymentMethodList[position]
                val itemView = rowHolder.itemView
                // Icons and text colors are set in both states on every bind, because a recycled
                // holder would otherwise keep an earlier row's look.
                itemView.findViewById<ImageView>(R.id.rowContractorSelectImageView).isSelected = selected
                itemView.findViewById<ImageView>(R.id.rowContractorIconImageView).isSelected = selected
                val nameTextView = itemView.findViewById<TextView>(R.id.rowContractorNameTextView)
                val additionalTextView = itemView.findViewById<TextView>(R.id.rowContractorAdditionalTextView)
                if (selected) {
                    nameTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.colorPrimary))
                    additionalTextView.setTextColor(ContextCompat.getColor(additionalTextView.context, R.color.colorPrimary))
                } else {
                    nameTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.colorTextDark))
                    additionalTextView.setTextColor(ContextCompat.getColor(additionalTextView.context, R.color.colorTextDark))
                }
                val contractor = typePaymentMethod as TypePaymentMethod.Contractor
                itemView.findViewById<ImageView>(R.id.rowContractorIconImageView).setImageResource(contractor.iconFromResource)
                nameTextView.setText(contractor.name)
                additionalTextView.setText(contractor.textFromResource)
                // The whole row layout is the click target, with code 0; setting it on each bind
                // replaces the listener left by an earlier item.
                setOnClick(
                    itemView.findViewById<View>(R.id.rowContractorLinearLayout),
                    PaymentRowClickAction(clickListener, typePaymentMethod, 0)
                )
            }
            2 -> {
                val rowHolder = holder as InDebtRowViewHolder
                val typePaymentMethod = paymentMethodList[position]
                val itemView = rowHolder.itemView
                val balanceTextView = itemView.findViewById<TextView>(R.id.rowPaymentMethodInDebtBalanceTextView)
                val iconImageView = itemView.findViewById<ImageView>(R.id.rowPaymentMethodInDebtIconImageView)
                val account = typePaymentMethod as TypePaymentMethod.PersonalAccount
                iconImageView.setImageResource(account.iconFromResource)
                itemView.findViewById<TextView>(R.id.rowPaymentMethodInDebtTitleTextView)
                    .setText(account.textFromResource)
                itemView.findViewById<TextView>(R.id.rowPaymentMethodInDebtDescriptionTextView)
                    .setText(account.debtTextFromResourceDescription)
                // The debt label resource is set first and read back, so the amount can be added
                // to the resolved text.
                balanceTextView.setText(account.debtTextFromResource)
                val text = balanceTextView.text
                // The negative balance is flipped for display: -150.5f gives 150.5 and text such
                // as "label 150.5₽".
                val debt = -account.balance
                balanceTextView.text = "$text $debt\u20bd"
                // Only the pay-for-debt view is clickable, with code 4; it forwards the same
                // PersonalAccount item that a default row would.
                setOnClick(
                    itemView.findViewById<View>(R.id.rowPaymentMethodInDebtPayForDebtTextView),
                    PaymentRowClickAction(clickListener, typePaymentMethod, 4)
                )
            }
            else -> {
                val rowHolder = holder as DefaultRowViewHolder
                val typePaymentMethod = paymentMethodList[position]
                val itemView = rowHolder.itemView
                itemView.findViewById<ImageView>(R.id.rowPaymentMethodSelectImageView).isSelected = selected
                itemView.findViewById<ImageView>(R.id.rowPaymentMethodIconImageView).isSelected = selected
                val nameTextView = itemView.findViewById<TextView>(R.id.rowPaymentMethodNameTextView)
                val balanceTextView = itemView.findViewById<TextView>(R.id.rowPaymentMethodBalanceTextView)
                if (selected) {
                    nameTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.colorPrimary))
                    balanceTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.colorPrimary))
                } else {
                    nameTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.colorTextDark))
                    balanceTextView.setTextColor(ContextCompat.getColor(nameTextView.context, R.color.colorTextDark))
                }
                val iconImageView = itemView.findViewById<ImageView>(R.id.rowPaymentMethodIconImageView)
                // A PayInfo of any other type that reaches this branch gets only the selection
                // state and colors set above.
                when (typePaymentMethod) {
                    is TypePaymentMethod.Cash -> {
                        iconImageView.setImageResource(typePaymentMethod.iconFromResource)
                        nameTextView.setText(typePaymentMethod.textFromResource)
                        // Cash and card rows pass the balance view to setInvisibleOrGone while
                        // account rows call show(), so each branch sets visibility itself on a
                        // recycled holder.
                        setInvisibleOrGone(balanceTextView, true)
                        setOnClick(
                            itemView.findViewById<View>(R.id.rowPaymentMethodLinearLayout),
                            PaymentRowClickAction(clickListener, typePaymentMethod, 1)
                        )
                    }
                    is TypePaymentMethod.PersonalAccount -> {
                        iconImageView.setImageResource(typePaymentMethod.iconFromResource)
                        nameTextView.setText(typePaymentMethod.textFromResource)
                        balanceTextView.show()
                        // The balance is printed as its Float string plus the ruble sign, e.g.
                        // 250.0f gives "250.0₽".
                        balanceTextView.text = "${typePaymentMethod.balance}\u20bd"
                        setOnClick(
                            itemView.findViewById<View>(R.id.rowPaymentMethodLinearLayout),
                            PaymentRowClickAction(clickListener, typePaymentMethod, 2)
                        )
                    }
                    is TypePaymentMethod.CreditCard -> {
                        iconImageView.setImageResource(typePaymentMethod.iconFromResource)
                        // The card name is built from two fields joined by a space, not from a
                        // string resource.
                        nameTextView.text = "${typePaymentMethod.cardName} ${typePaymentMethod.uiName}"
                        setInvisibleOrGone(balanceTextView, true)
                        setOnClick(
                            itemView.findViewById<View>(R.id.rowPaymentMethodLinearLayout),
                            PaymentRowClickAction(clickListener, typePaymentMethod, 3)
                        )
                    }
                }
            }
        }
    }
    /**
     * viewType comes from getItemViewType: 3 and 2 get their own layouts and any other value gets
     * the default one. Rows are inflated with attachToRoot false because RecyclerView attaches
     * them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method_contractor_row, parent, false)
                ContractorRowViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method_in_debt_row, parent, false)
                InDebtRowViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method_default_row, parent, false)
                DefaultRowViewHolder(view)
            }
        }
    }
    override fun getItemCount(): Int {
       return paymentMethodList.size
    }
}

// The view extensions in the argument form these rows call them in.
private fun setOnClick(view: View, listener: (View) -> Unit) = view.setOnClick(listener)

private fun setInvisibleOrGone(view: View, switch: Boolean) = view.setInvisibleOrGone(switch)
