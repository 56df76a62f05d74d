/*
 * Stores the client's profile in binary preferences through Persistable. writeExternal and
 * readExternal handle the five fields in one fixed order, and deepClone builds a new instance from
 * the current values.
 */
package com.gartebex.models.preferences

import com.dalritia.binaryprefs.serialization.serializer.persistable.Persistable
import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataInput
import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataOutput

/**
 * When no value is given, gender defaults to -1.
 */
class ClientInfoPreferencesModel(
    var name: String? = null,
    var gender: Int = -1,
    var birthDate: String? = null,
    var photoPathUri: String? = null,
    var email: String? = null
) : Persistable {

    override fun deepClone(): Persistable {
        return ClientInfoPreferencesModel(name, gender, birthDate, photoPathUri, email)
    }

    /**
     * Reads the fields in the same order writeExternal writes them, so reordering either method
     * breaks stored data. A null input leaves every field unchanged.
     */
    override fun readExternal(dataInput: DataInput?) {
        if (dataInput != null) {
            name = dataInput.readString()
            gender = dataInput.readInt()
            birthDate = dataInput.readString()
            photoPathUri = dataInput.readString()
            email = dataInput.readString()
        }
    }

    /**
     * A null output writes nothing.
     */
    override fun writeExternal(dataOutput: DataOutput?) {
        dataOutput?.writeString(name)
        dataOutput?.writeInt(gender)
        dataOutput?.writeString(birthDate)
        dataOutput?.writeString(photoPathUri)
        dataOutput?.writeString(email)
    }
}
