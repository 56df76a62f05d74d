/*
 * Click listeners for the minus and plus price buttons and for opening the chat. Each listener
 * reads presenter state through the fragment at click time. The price buttons use
 * presenter.fixedPrice as the step size: they derive a new fixed price from orderInfo.cost and
 * hand it to applyFixedPrice.
 */
package app.orderprocessing.state

import android.view.View
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import com.gartebex.ui.navigation.ChatScreen

sealed class OrderProcessingButtonListener(
        val fragment: OrderProcessingFragment
) : View.OnClickListener
{
    class DecreasePriceByStep(fragment: OrderProcessingFragment) : OrderProcessingButtonListener(fragment) {
        override fun onClick(p0: View?) {
            fragment.apply {
                val cost = presenter.orderInfo?.cost
                if (cost != null) {
                    val fixed = cost.fixed
                    // A lower price is applied only while it stays at or above cost.amount. With
                    // amount 10, fixed 15 and step 5, the result is 10 and is applied; with fixed
                    // 12 the result is 7 and the click is ignored. Without a fixed price nothing
                    // happens.
                    if (fixed != null && cost.amount.compareTo(fixed - presenter.fixedPrice) <= 0)
                        presenter.applyFixedPrice(fixed - presenter.fixedPrice)
                }
            }
        }
    }

    class IncreasePriceByStep(fragment: OrderProcessingFragment) : OrderProcessingButtonListener(fragment) {
        override fun onClick(p0: View?) {
            fragment.apply {
                val cost = presenter.orderInfo?.cost
                if (cost != null) {
                    // An existing fixed price is raised by one step, and the return ends onClick.
                    // Only when fixed is null does amount plus one step become the first fixed
                    // price; amount 10 and step 5 give 15.
                    cost.fixed?.let { fixed ->
                        presenter.applyFixedPrice(fixed + presenter.fixedPrice)
                        return
                    }

                    presenter.orderInfo?.cost?.amount?.let { amount ->
                        presenter.applyFixedPrice(amount + presenter.fixedPrice)
                    }
                }
            }
        }
    }

    class OpenChat(fragment: OrderProcessingFragment) : OrderProcessingButtonListener(fragment) {
        override fun onClick(p0: View?) {
            val presenter = fragment.presenter
            presenter.viewState.showCarIcons()
            presenter.viewState.hideRoute()
            // Icons and route change even when chatId is null; only the badge and the navigation
            // need a chat to exist.
            presenter.chatId?.let { chatId ->
                presenter.viewState.hideChatBadge()
                presenter.router.e(ChatScreen(chatId, presenter.orderId))
            }
        }
    }
}
