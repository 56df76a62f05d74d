package formatting

/**
 * A car's registration number as shown to the rider: its groups of digits and of letters set apart
 * by a space ("1234AB7" gives "1234 AB 7"); other characters are kept as they are.
 */
fun String.formatRegNum(): String {
    val result = StringBuilder()
    for (i in indices) {
        // A space goes only between two letters or digits of different kinds, so "AB-12" stays as
        // it is.
        if (i > 0 && this[i - 1].isLetterOrDigit() && this[i].isLetterOrDigit() &&
            this[i - 1].isDigit() != this[i].isDigit()) {
            result.append(' ')
        }
        result.append(this[i])
    }
    return result.toString()
}
