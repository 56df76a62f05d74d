package com.dalritia.binaryprefs.serialization.serializer.persistable.io;

// Stand-in for the BinaryPrefs library (filed here as com.dalritia.binaryprefs, not served):
// the members the app calls, storing values in one file in the app's files directory.

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Writes the fields of a Persistable, each behind a one-byte type flag. */
public final class DataOutput {
    static final byte BOOLEAN = 1;
    static final byte INT = 2;
    static final byte LONG = 3;
    static final byte STRING = 4;
    static final byte NULL = 5;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public void writeBoolean(boolean value) {
        write(BOOLEAN);
        try { out.writeBoolean(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeInt(int value) {
        write(INT);
        try { out.writeInt(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeLong(long value) {
        write(LONG);
        try { out.writeLong(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public void writeString(String value) {
        if (value == null) {
            write(NULL);
            return;
        }
        write(STRING);
        try { out.writeUTF(value); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    private void write(byte flag) {
        try { out.writeByte(flag); } catch (IOException e) { throw new IllegalStateException(e); }
    }
}
