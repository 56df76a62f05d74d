/*
 * Loads the option list and the comment for the options screen from OrderUseCase, and writes
 * comment edits back as the order status.
 */
package com.gartebex.ui.main.orderOptions

import app.order.ServiceImpl
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.Option
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class RangeOptionsPresenter(
    val orderUseCase: OrderUseCase,
    val accountManager: ServiceImpl,
    val router: Router
) : BasePresenter<RangeOptionsView>()  {

    /**
     * The lazy delegate caches its first result, including null, so the tariff is converted only
     * once.
     */
    private val tariffLazy = lazy { orderUseCase.getTariff()?.toUiModel(accountManager.getCurrencySign()) }
    val tariff: Tariff? by tariffLazy
    var selectedOptions: ArrayList<Option>? = null


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        with(orderUseCase) {
            // Stops, when present, take precedence over the tariff's options; the view gets that
            // list, while selectedOptions is a separate copy that the fragment edits.
            val options = getStops() ?: this@RangeOptionsPresenter.tariff?.options
            options?.let {
                selectedOptions = ArrayList(it)
                viewState.showOptions(accountManager.getCurrencySign(), it)
            }
            viewState.setComment(getStatusText() ?: "")
        }
    }

    fun resetComment() {
        orderUseCase.setStatus("")
        viewState.clearComment()
    }

    fun editComment(comment: String) {
        orderUseCase.setStatus(comment)
    }
}
