/*
 * Wraps either a StringBuilder or a CharBuffer and casts b on every call, so calling a method
 * meant for the other kind of buffer throws ClassCastException. Flag a marks that no element has
 * been written yet and controls the separator in a(). The methods c through h append numbers,
 * characters or raw text. Method i appends a quoted string and escapes the characters that the
 * escape markers flag.
 */
package com.google.firebase.crashlytics.internal.metadata

import buffer.CharBuffer
import json.JsonEscapes

/**
 * Appends element lengths to a [StringBuilder], or writes values into a
 * [CharBuffer], depending on the object it wraps.
 */
internal open class i(val b: Any, var a: Boolean) : `QueueFile$ElementReader` {
    constructor(b: Any) : this(b, true)

    open fun j() {}
    open fun k() {}
    /**
     * Clearing a makes the next a() call prepend ", " even when nothing has been written yet.
     */
    fun b() {
        a = false
    }
 /**
  * Example: on a fresh instance, lengths 4, 7 and 2 produce "4, 7, 2", because only the first call
  * skips the separator.
  */
 override fun a(
        element: k_2, length: Int){
        val writer = b as StringBuilder
        if (a) {
            a = false
        } else {
            writer.append(", ")
        }
        writer.append(length)

     }

    fun c(v:Byte){
        (b as CharBuffer).appendLong(v.toLong())
    }

    fun d(v: Char){
        val writer = b as CharBuffer
        // Capacity for one character is ensured at the current size before the write, and size is
        // advanced after it.
        writer.ensureCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = v
    }

    fun e(v:Int){
        (b as CharBuffer).appendLong(v.toLong())
    }

    fun f(v:Long){
        (b as CharBuffer).appendLong(v)
    }

    fun g(v:String){
        (b as CharBuffer).append(v)
    }

    fun h(v:Short){
        (b as CharBuffer).appendLong(v.toLong())
    }

    // Writes the value in double quotes; characters flagged in the escape markers are escaped.
    fun i(value: String) {
        // The fast path copies the whole string raw after an opening quote and then scans it; only
        // when a flagged character is found does the loop below rewrite the text from that point
        // on.
        val writer = b as CharBuffer
        // Reserves room for the content plus both quotes, which is enough when nothing needs
        // escaping.
        writer.ensureCapacity(writer.size, value.length + 2)
        val array = writer.array as CharArray
        val start = writer.size
        val contentStart = start + 1
        array[start] = '"'
        val length = value.length
        value.toCharArray(array, contentStart, 0, length)
        val end = length + contentStart
        for (index in contentStart until end) {
            val ch = array[index]
            val markers = JsonEscapes.escapeMarkers
            // The first flagged character starts the slow path, which overwrites the raw copy
            // beginning at that buffer position.
            if (ch.code < markers.size && markers[ch.code] != 0.toByte()) {
                var position = index
                // index - contentStart maps the buffer position back to the matching index in the
                // string.
                for (charIndex in index - contentStart until value.length) {
                    // Reserves two slots per character, enough for a backslash pair; a longer
                    // replacement gets its own ensureCapacity.
                    writer.ensureCapacity(position, 2)
                    val current = value[charIndex]
                    val escapeMarkers = JsonEscapes.escapeMarkers
                    if (current.code < escapeMarkers.size) {
                        val marker = escapeMarkers[current.code]
                        if (marker != 0.toByte()) {
                            // Marker 1 means a full replacement string is copied from
                            // escapeStrings; any other nonzero marker is written as the character
                            // after a backslash.
                            if (marker == 1.toByte()) {
                                val escaped = JsonEscapes.escapeStrings[current.code]!!
                                writer.ensureCapacity(position, escaped.length)
                                escaped.toCharArray(writer.array as CharArray, position, 0, escaped.length)
                                position += escaped.length
                                writer.size = position
                                continue
                            }
                            // The array is read again here because ensureCapacity may have swapped
                            // the buffer, leaving the earlier reference stale.
                            val buffer = writer.array as CharArray
                            buffer[position] = '\\'
                            buffer[position + 1] = marker.toInt().toChar()
                            position += 2
                            writer.size = position
                            continue
                        }
                    }
                    (writer.array as CharArray)[position++] = current
                }
                // The closing quote goes after the rewritten content, and size points one past it.
                writer.ensureCapacity(position, 1)
                (writer.array as CharArray)[position] = '"'
                writer.size = position + 1
                return
            }
        }
        // Example without escapes: "ab" written at size 10 puts quotes at 10 and 13 with the
        // letters at 11 and 12, leaving size 14.
        array[end] = '"'
        writer.size = end + 1
    }
}
