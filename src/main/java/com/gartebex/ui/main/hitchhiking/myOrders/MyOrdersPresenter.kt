package com.gartebex.ui.main.hitchhiking.myOrders

import android.content.Context
import android.widget.Toast
import com.gartebex.client.by7204.R
import com.gartebex.domain.usecases.HitchhikerUseCase
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.ui.common.base.BasePresenter
import app.dispatch.MyOrdersResultHandler
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import com.gartebex.domain.usecases.ServiceUseCase as CurrencySettings

@InjectViewState
class MyOrdersPresenter(
    @JvmField val router: Router,
    val context: Context,
    @JvmField val hitchhikingUseCase: HitchhikerUseCase,
    val errorReporter: CurrencySettings
) :
    BasePresenter<MyOrdersView>() {

    @JvmField val tickets = arrayListOf<PrinonoAdapterClientTicketModel>()
    val listTitles: HashMap<String, String> = hashMapOf()

    /**
     * Runs once per presenter, not on each reattach, so the currency sign and first load are not
     * repeated after a configuration change.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCurrencySign(errorReporter.getCurrencySign())
        loadTickets()
    }

    /** Pulling the list down loads the tickets again. */
    fun onSwipeRefresh() = loadTickets()

    fun loadTickets() {

        // The active tickets are shown (and the closed ones requested after them); a failure is
        // shown as a short toast.
        subscribeSingle(
            hitchhikingUseCase.getClientTickets(),
            onSuccess = MyOrdersResultHandler(this, 0),
            onError = { Toast.makeText(context, R.string.could_not_load_orders, Toast.LENGTH_SHORT).show() }
        )
    }

}
