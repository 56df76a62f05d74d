package com.gartebex.ui.main.paymentMethods.replenishment.selection

import app.order.PayInfoImpl
import app.ui.animation.isNetworkError
import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import io.reactivex.rxjava3.core.Single
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class ReplenishmentSelectionPresenter  constructor(val router: Router, val repository: PayInfoImpl) : BasePresenter<ReplenishmentSelectionView>() {

    var paymentMethods: ArrayList<TypePaymentMethod.PayInfo>? = null
    var selectedMethod: TypePaymentMethod.ReplenishmentMethod? = null

    override fun attachView(view: ReplenishmentSelectionView) {
        super.attachView(view)
        loadData()
    }

    fun loadData()
    {
        // Both requests run together through zip, so a failure in either one cancels the pair and
        // goes to showError.
        val loadMethodsSingle = repository.loadPaymentMethod()
        val getBalanceSingle = repository.loadPersonalAccount()

        subscribeSingle(
            Single.zip(loadMethodsSingle, getBalanceSingle) { paymentMethod, balance -> Pair(paymentMethod, balance) }
                .map { (paymentMethod, balance) -> Pair(ArrayList(paymentMethod), balance) },
            { (methods, balance): Pair<ArrayList<TypePaymentMethod.PayInfo>, TypePaymentMethod.PersonalAccount> ->
                this.paymentMethods = methods
                viewState.showPaymentMethods(methods)
                // Selection is matched by equality; when nothing matches, indexOfFirst gives -1
                // and no row is marked.
                val position = methods.indexOfFirst { it == selectedMethod }
                if (position >= 0) viewState.setSelectedPosition(position)

                // A null balance leaves the balance text untouched instead of showing an empty
                // value.
                balance?.let {
                    viewState.showBalance(it.balance)
                }
            }, {
               showError(it) }
            )
    }

    fun showError(error: Throwable) {
        router.navigateTo(
            FailScreen(
                FailScreenData(
                    previousScreenKey = "replenishmentSelectionFragment",
                    previousScreenParcelable = selectedMethod,
                    isConnectionError = error.isNetworkError()
                )
            )
        )
    }

}
