package app.uuid

import helpers.InternalHelpers
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * A class that represents an immutable universally unique identifier (UUID).
 *
 *
 * A UUID represents a 128-bit value.
 *
 * @constructor
 * Creates a new instance with the specified most and least significant bits
 * @property mostSigBits
 * The most significant 64 bits of this UUID
 * @property leastSigBits
 * The least significant 64 bits of this UUID
 */
@Suppress("EqualsOrHashCode")
public class Uuid(
    public val mostSigBits: Long,
    public val leastSigBits: Long
) : Comparable<Uuid>, Serializable {

  // Flipping the sign bit turns the signed comparison into an unsigned one
  override fun compareTo(other: Uuid): Int {
    // Example: 0x8000000000000000 is negative as a signed Long but sorts after 0x7FFFFFFFFFFFFFFF
    // here, which matches the order of the hex text. The most significant half decides first.
    if (mostSigBits != other.mostSigBits)
      return (mostSigBits xor Long.MIN_VALUE).compareTo(other.mostSigBits xor Long.MIN_VALUE)
    return (leastSigBits xor Long.MIN_VALUE).compareTo(other.leastSigBits xor Long.MIN_VALUE)
  }
  override fun equals(other: Any?): Boolean =
      if (this === other) {
        true
      } else if (other !is Uuid) {
        false
      } else {
        mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
      }

  override fun hashCode(): Int {
    // Folds the 128 bits into 32 by xoring the halves. Equal Uuids always hash alike, because
    // equals compares exactly these two Longs.
    val bits = mostSigBits xor leastSigBits
    return (bits xor (bits ushr 32)).toInt()
  }

  override fun toString(): String {
    // Thirty-two hex digits plus dashes at 8, 13, 18 and 23 give the 36-character 8-4-4-4-12
    // layout.
    val bytes = ByteArray(36)
    InternalHelpers.formatBytesInto(mostSigBits, bytes, 0, 0, 4)
    bytes[8] = '-'.code.toByte()
    InternalHelpers.formatBytesInto(mostSigBits, bytes, 9, 4, 6)
    bytes[13] = '-'.code.toByte()
    InternalHelpers.formatBytesInto(mostSigBits, bytes, 14, 6, 8)
    bytes[18] = '-'.code.toByte()
    InternalHelpers.formatBytesInto(leastSigBits, bytes, 19, 0, 2)
    bytes[23] = '-'.code.toByte()
    InternalHelpers.formatBytesInto(leastSigBits, bytes, 24, 2, 8)
    return String(bytes, Charsets.UTF_8)
  }

  @Suppress("UnusedPrivateMember")
  private fun readObject(inputStream: ObjectInputStream) {
    // A stream holding Uuid itself is rejected. writeReplace always writes a UuidProxy, so values
    // come back only through its readResolve.
    throw InvalidObjectException("Deserialization is supported via proxy only")
  }

  private fun writeReplace(): Any = UuidProxy().also {
    it.mostSigBits = mostSigBits
    it.leastSigBits = leastSigBits
  }

  public companion object {
    public val NIL: Uuid = Uuid(0L, 0L)
  }
}
