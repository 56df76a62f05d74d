/*
 * Parses base-10 strings into Int or Long and returns null, not an exception, on empty input, a
 * lone sign, a non-digit or overflow; numberFormatError is the throwing alternative. Both parsers
 * share one scheme: digits are accumulated as a negative number, so the most negative value fits,
 * and the sign is flipped only at the end.
 */
package kotlin.text

internal fun numberFormatError(input: String): Nothing = throw NumberFormatException("Invalid number format: '$input'")

public fun String.toIntOrNull(): Int? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    var start: Int
    val isNegative: Boolean
    val limit: Int
    val firstChar = this[0]
    // Any character below '0' may be a sign; only '-' and '+' are accepted, and anything else
    // returns null.
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // count == 1

        start = 1

        if (firstChar == '-') {
            isNegative = true
            limit = Int.MIN_VALUE
        } else if (firstChar == '+') {
            isNegative = false
            limit = -Int.MAX_VALUE
        } else
            return null
    } else {
        start = 0
        isNegative = false
        limit = -Int.MAX_VALUE
    }
    // Cheap first threshold: only once result drops below it is the exact limit / 10 computed, and
    // a result still below that would overflow when multiplied by 10.
    val limitForMaxRadix = -59652323
    var limitBeforeMul = limitForMaxRadix

    var result = 0
    while (start < length) {
        val digit = Character.digit(this[start].code, 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }
        result *= 10

        // Tests result - digit < limit without underflowing. For example "-12" with limit
        // Int.MIN_VALUE goes 0, -1, -12 and returns -12.
        if (result < limit + digit) {
            return null
        }
        result -= digit
        start++
    }
    // Negating is safe for unsigned or '+' input because limit was -Int.MAX_VALUE there.
    return if (isNegative) result else -result
}

public fun String.toLongOrNull(): Long? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null
    var start: Int
    val isNegative: Boolean
    val limit: Long
    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // count == 1

        start = 1

        if (firstChar == '-') {
            isNegative = true
            limit = Long.MIN_VALUE
        } else if (firstChar == '+') {
            isNegative = false
            limit = -9223372036854775807L
        } else
            return null
    } else {
        start = 0
        isNegative = false
        limit = -9223372036854775807L
    }
    // Same threshold role as in toIntOrNull, sized for Long.
    val limitForMaxRadix = -256204778801521550L
    var limitBeforeMul = limitForMaxRadix

    var result = 0L
    while (start < length) {
        val digit = Character.digit(this[start].code, 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }
        result *= 10

        if (result < limit + digit) {
            return null
        }
        result -= digit
        start++
    }
    return if (isNegative) result else -result
}
