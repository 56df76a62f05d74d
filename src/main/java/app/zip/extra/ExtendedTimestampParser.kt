/*
 * Parses the extended-timestamp zip extra field, header 0x5455, and ignores every other header. A
 * flags byte says which of the access, modification and creation times follow. Each time is stored
 * as a 4-byte count of seconds and is written into its shared ref in milliseconds.
 */
package app.zip.extra

import java.io.IOException

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

import zipdata.ZipDataReader

class ExtendedTimestampParser(
    private val reader: ZipDataReader,
    private val accessTime: Ref.ObjectRef<Long?>,
    private val modTime: Ref.ObjectRef<Long?>,
    private val createTime: Ref.ObjectRef<Long?>,
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        // extended timestamp extra field
        if (headerId != 0x5455) return

        if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")

        val flags = reader.readByte().toInt()
        val hasAccess = (flags and 0x01) == 0x01
        val hasModified = (flags and 0x02) == 0x02
        val hasCreated = (flags and 0x04) == 0x04

        var expectedLen = 1L +
            (if (hasAccess) 4L else 0L) +
            (if (hasModified) 4L else 0L) +
            (if (hasCreated) 4L else 0L)
        // For example, flags 0x03 require 1 + 4 + 4 = 9 bytes, so a dataSize of 5 is rejected.
        if (dataSize < expectedLen) {
            throw IOException("bad zip: extended timestamp extra too short")
        }

        if (hasAccess) {
            // The Int is multiplied by a Long, so the product is computed in Long arithmetic.
            accessTime.element = (reader.readInt() * 1000L)
        }
        if (hasModified) {
            modTime.element = (reader.readInt() * 1000L)
        }
        if (hasCreated) {
            createTime.element = (reader.readInt() * 1000L)
        }
    }
}
