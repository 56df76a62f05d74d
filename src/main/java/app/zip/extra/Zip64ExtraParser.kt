/*
 * Parses the zip64 extra field, header 1. It replaces each size or offset that the base header
 * marked with 0xffffffff by a 64-bit value read from the field. The values are read in the order
 * uncompressed size, compressed size, then local offset, and fields that were not marked are
 * skipped rather than read. `zip64Seen` makes a second zip64 field in the same entry an error.
 */
package app.zip.extra

import java.io.IOException

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import zipdata.ZipDataReader

class Zip64ExtraParser(
    private val zip64Seen: Ref.BooleanRef,
    private val minLength: Long,
    private val uncompressedSize: Ref.LongRef,
    private val reader: ZipDataReader,
    private val compressedSize: Ref.LongRef,
    private val localOffset: Ref.LongRef,
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 1) return

        if (zip64Seen.element) throw IOException("bad zip: zip64 extra repeated")
        zip64Seen.element = true
        // The caller supplies `minLength`, so the length check depends on how many values the
        // caller expects.
        if (dataSize < minLength) throw IOException("bad zip: zip64 extra too short")

        // 0xffffffff marks a value that is stored in the zip64 extra field instead
        uncompressedSize.element = if (uncompressedSize.element == 0xffffffffL) {
            reader.readLong()
        } else {
            uncompressedSize.element
        }
        compressedSize.element = if (compressedSize.element == 0xffffffffL) {
            reader.readLong()
        } else {
            compressedSize.element
        }
        localOffset.element = if (localOffset.element == 0xffffffffL) {
            reader.readLong()
        } else {
            localOffset.element
        }
    }
}
