/*
 * Turns a Pair of payment methods and a personal account into a new mutable list with the account
 * at index 1, so methods [A, B] give [A, account, B].
 */
package app.payment

import com.gartebex.models.TypePaymentMethod.PayInfo
import com.gartebex.models.TypePaymentMethod.PersonalAccount

object PaymentListMerger : io.reactivex.rxjava3.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        val pair = o as Pair<List<PayInfo>, PersonalAccount>
        val methods = pair.first
        val account = pair.second
        return mutableListOf<PayInfo>().apply {
            addAll(methods)
            // Index 1 needs at least one method; with an empty list, add throws
            // IndexOutOfBoundsException.
            add(1, account)
        }
    }
}
