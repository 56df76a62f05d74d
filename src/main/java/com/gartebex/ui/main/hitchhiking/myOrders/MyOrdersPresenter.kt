package com.gartebex.ui.main.hitchhiking.myOrders

import android.content.Context
import android.widget.Toast
import com.gartebex.client.by7204.R
import com.gartebex.domain.usecases.HitchhikerUseCase
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import com.gartebex.domain.usecases.ServiceUseCase as CurrencySettings

@InjectViewState
class MyOrdersPresenter(
    val router: Router,
    private val context: Context,
    private val hitchhikingUseCase: HitchhikerUseCase,
    private val errorReporter: CurrencySettings
) :
    BasePresenter<MyOrdersView>() {

    private val tickets = arrayListOf<PrinonoAdapterClientTicketModel>()
    private val listTitles: HashMap<String, String> = hashMapOf()

    /**
     * Runs once per presenter, not on each reattach, so the currency sign and first load are not
     * repeated after a configuration change.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCurrencySign(errorReporter.getCurrencySign())
        loadTickets()
    }

    fun loadTickets() {

        // On success nothing is forwarded to the view; only a failure is shown, as a short toast.
        subscribeSingle(
            hitchhikingUseCase.getClientTickets(),
            onSuccess = { },
            onError = { Toast.makeText(context, R.string.could_not_load_orders, Toast.LENGTH_SHORT).show() }
        )
    }

}
