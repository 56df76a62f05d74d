/*
 * Reindents multi-line strings. prependIndent adds four spaces to each non-blank line, trimIndent
 * removes the smallest leading whitespace shared by the non-blank lines, and trimMargin strips
 * leading whitespace plus a '|' margin. The last two drop a blank first or last line and rejoin
 * with "\n".
 */
package kotlin.text

public fun String.prependIndent(): String {
    val indent = "    "
    return lineSequence()
            .map { if (it.isBlank()) it else indent + it }
            .joinToString("\n")
}

public fun String.trimIndent(): String {
    val lines = lines()
    // A line's indent is the index of its first non-whitespace character, and blank lines are
    // excluded; if none remain the indent is 0. Indents of 4 and 2 give 2.
    val minCommonIndent = lines.filter { !it.isBlank() }
            .map { line -> line.indexOfFirst { !it.isWhitespace() }.let { if (it == -1) line.length else it } }
            .minOrNull() ?: 0

    val length = this.length
    val last = lines.lastIndex

    return lines.mapIndexedNotNull { index, line ->
        // blank first and last lines are dropped
        if ((index == 0 || index == last) && line.isBlank()) null else line.drop(minCommonIndent)
    }.joinTo(StringBuilder(length), "\n").toString()
}

public fun String.trimMargin(): String {
    val marginPrefix = "|"
    require(!marginPrefix.isBlank()) { "marginPrefix must be non-blank string." }

    val lines = lines()
    val length = this.length
    val last = lines.lastIndex

    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == last) && line.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
            // A line whose first non-whitespace text is not the prefix is kept unchanged.
            if (firstNonWhitespaceIndex != -1 && line.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
                line.substring(firstNonWhitespaceIndex + marginPrefix.length)
            } else {
                line
            }
        }
    }.joinTo(StringBuilder(length), "\n").toString()
}
