/*
 * Keeps a selected payment method in binary preferences through Persistable. It writes four values
 * in a fixed order, and readExternal reads them back in that same order.
 */
package com.gartebex.models.preferences

import com.dalritia.binaryprefs.serialization.serializer.persistable.Persistable
import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataInput
import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataOutput

class PaymentMethodPreferencesModel(
    var kind: String? = null,
    var id: String? = null,
    var name: String? = null,
    var enoughMoney: Boolean? = null
) : Persistable {

    override fun deepClone(): Persistable {
        return PaymentMethodPreferencesModel(kind, id, name, enoughMoney)
    }

    override fun readExternal(dataInput: DataInput?) {
        if (dataInput != null) {
            // If kind is read back as null, it becomes an empty string.
            kind = dataInput.readString() ?: ""
            // The id is read as a long first and falls back to a string
            try {
                id = dataInput.readLong().toString()
            } catch (e: Exception) {
                // The catch accepts any Exception, so any failure of readLong leads to this string
                // read.
                id = dataInput.readString()
            }
            name = dataInput.readString()
            enoughMoney = dataInput.readBoolean()
        }
    }

    override fun writeExternal(dataOutput: DataOutput?) {
        dataOutput?.writeString(kind)
        dataOutput?.writeString(id)
        dataOutput?.writeString(name)
        // A null enoughMoney is written as false, so after a read it comes back as false rather
        // than null.
        dataOutput?.writeBoolean(enoughMoney ?: false)
    }
}
