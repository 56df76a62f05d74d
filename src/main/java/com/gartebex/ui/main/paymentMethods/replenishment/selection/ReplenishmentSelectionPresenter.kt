/*
 * Loads the payment method list and the personal account balance in one combined request and hands
 * both to the view. If the chosen method appears in the list, it also marks that row as selected.
 * Any load failure sends the router to a fail screen, which gets this screen's key, the chosen
 * method and whether the error was a network one. The extra `execute…`, `reload`, `onError` and
 * list members expose these subscriptions and this state to action classes outside the presenter.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import app.order.PayInfoImpl
import app.ui.animation.isNetworkError
import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class ReplenishmentSelectionPresenter  constructor(val router: Router, val repository: PayInfoImpl) : BasePresenter<ReplenishmentSelectionView>() {

    /**
     * This is null until the first load succeeds and is replaced by each later successful load.
     */
    var paymentMethods: ArrayList<TypePaymentMethod.PayInfo>? = null
    /**
     * The fragment sets this from its arguments. Loaded items are matched to it with `==`, that is
     * `equals`.
     */
    var selectedMethod: TypePaymentMethod.ReplenishmentMethod? = null

    override fun attachView(view: ReplenishmentSelectionView) {
        super.attachView(view)
        // Every attach starts a new load, so a view that attaches again fetches both requests
        // again.
        loadData()
    }

    private fun loadData()
    {
        val loadMethodsSingle = repository.loadPaymentMethod()
        val getBalanceSingle = repository.loadPersonalAccount()

        // Through `zip`, success needs both requests to succeed. If either one fails, the error
        // callback runs once and nothing is shown. The map copies the methods into an `ArrayList`,
        // the type the view takes.
        execute(
            Single.zip(loadMethodsSingle, getBalanceSingle) { paymentMethod, balance -> Pair(paymentMethod, balance) }
                .map { (paymentMethod, balance) -> Pair(ArrayList(paymentMethod), balance) },
            { (methods, balance): Pair<ArrayList<TypePaymentMethod.PayInfo>, TypePaymentMethod.PersonalAccount> ->
                this.paymentMethods = methods
                viewState.showPaymentMethods(methods)
                // `indexOfFirst` gives -1 when `selectedMethod` is null or not in the list, and
                // then no selection is sent. If it equals the third item, row 2 is selected.
                val position = methods.indexOfFirst { it == selectedMethod }
                if (position >= 0) viewState.setSelectedPosition(position)

                balance?.let {
                    viewState.showBalance(it)
                }
            }, {
               showError(it) }
            )
    }

    private fun showError(error: Throwable) {
        // The fail screen is given this screen's key and the chosen method. A screen that
        // navigates back with them can then rebuild this screen with the same selection.
        router.navigateTo(
            FailScreen(
                FailScreenData(
                    targetScreenKey = "replenishmentSelectionFragment",
                    topUpMethod = selectedMethod,
                    networkError = error.isNetworkError()
                )
            )
        )
    }

    // The names under which this screen's actions (app.payment) reach the base presenter's
    // subscriptions and this presenter's loading and errors.
    fun <T : Any> execute(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) =
        subscribeSingle(single, onSuccess, onError)

    /**
     * This does the same as `execute`, kept under a second name.
     */
    fun <T : Any> executeSingle(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) =
        subscribeSingle(single, onSuccess, onError)

    fun executeCompletable(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) =
        subscribeCompletable(completable, onComplete, onError)

    /**
     * Repeats the combined load without re-attaching the view.
     */
    fun reload() = loadData()

    /** The loaded methods, as the list in which the actions look a tapped card's position up. */
    @Suppress("UNCHECKED_CAST")
    var replenishmentMethodList: ArrayList<TypePaymentMethod.ReplenishmentMethod>
        get() = (paymentMethods ?: ArrayList()) as ArrayList<TypePaymentMethod.ReplenishmentMethod>
        set(value) {
            // Generic casts are unchecked at runtime, so the same list object is stored as
            // `paymentMethods` without copying or checking its items.
            paymentMethods = value as ArrayList<TypePaymentMethod.PayInfo>
        }

    fun onError(error: Throwable) = showError(error)
}

/** The fail screen's data under the names this screen gives it. */
private fun FailScreenData(targetScreenKey: String, topUpMethod: TypePaymentMethod.ReplenishmentMethod?, networkError: Boolean) =
    com.gartebex.ui.navigation.FailScreenData(
        previousScreenKey = targetScreenKey,
        previousScreenParcelable = topUpMethod,
        isConnectionError = networkError
    )

/** The account's balance is what the screen shows. */
private fun ReplenishmentSelectionView.showBalance(account: TypePaymentMethod.PersonalAccount) = showBalance(account.balance)
