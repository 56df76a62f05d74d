package app.ui.animation

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

// The same function as in UiExtensionsKt.kt (left out on this branch, brought in by the start
// work): delete this file once UiExtensionsKt.kt compiles.
fun BigDecimal.formatAmountWithoutZeros(): String {
    val rounded = this.setScale(2, RoundingMode.DOWN)
    val formatted = String.format(Locale.getDefault(), "%.2f", rounded)
    return formatted.removeSuffix(",00").removeSuffix(".00")
}
