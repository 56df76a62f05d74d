package payment

import com.gartebex.models.TypePaymentMethod

/** The name a saved card shows beside its brand: the last four digits of its masked number. */
object CardNames {
    fun uiNameOf(card: TypePaymentMethod.CreditCard): String {
        val digits = card.name.orEmpty().filter { it.isDigit() }
        // With fewer than four digits the name is shown unchanged. For example, "4111 **** 1234"
        // gives "•••• 1234".
        return if (digits.length >= 4) "•••• " + digits.takeLast(4) else card.name.orEmpty()
    }
}
