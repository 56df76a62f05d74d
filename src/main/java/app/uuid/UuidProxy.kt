/*
 * Carries a Uuid's two 64-bit halves through Java serialization as two longs, high half first.
 * readResolve then turns the read proxy back into a Uuid, using the shared NIL when both halves
 * are zero.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

public class UuidProxy : Externalizable {

  public var mostSigBits: Long = 0

  public var leastSigBits: Long = 0

  public companion object {
    private const val serialVersionUID = 0L
  }

  private fun readResolve(): Any =
      if (mostSigBits == 0L && leastSigBits == 0L) {
        Uuid.NIL
      } else {
        Uuid(mostSigBits, leastSigBits)
      }

  override fun readExternal(input: ObjectInput) {
    mostSigBits = input.readLong()
    leastSigBits = input.readLong()
  }

  override fun writeExternal(output: ObjectOutput) {
    output.writeLong(mostSigBits)
    output.writeLong(leastSigBits)
  }
}
