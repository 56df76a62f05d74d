package com.dalritia.binaryprefs.serialization.serializer.persistable;

// Stand-in for the BinaryPrefs library (filed here as com.dalritia.binaryprefs, not served):
// the members the app calls, storing values in one file in the app's files directory.

import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataInput;
import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataOutput;

/**
 * A value that the binary preferences store field by field: writeExternal and readExternal must
 * handle the fields in the same order. Its class is registered under its key on the builder.
 */
public interface Persistable {
    void writeExternal(DataOutput dataOutput);

    void readExternal(DataInput dataInput);

    Persistable deepClone();
}
