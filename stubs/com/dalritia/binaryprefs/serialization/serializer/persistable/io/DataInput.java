package com.dalritia.binaryprefs.serialization.serializer.persistable.io;

// Stand-in for the BinaryPrefs library (filed here as com.dalritia.binaryprefs, not served):
// the members the app calls, storing values in one file in the app's files directory.

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads back what DataOutput wrote. A read whose type flag does not match the next field throws
 * ClassCastException and leaves the position where it was, so the field can be read as another type.
 */
public final class DataInput {
    private final byte[] bytes;
    private int offset;

    public DataInput(byte[] bytes) {
        this.bytes = bytes;
    }

    public boolean readBoolean() {
        return stream(DataOutput.BOOLEAN, 1).readBooleanValue();
    }

    public int readInt() {
        return stream(DataOutput.INT, 4).readIntValue();
    }

    public long readLong() {
        return stream(DataOutput.LONG, 8).readLongValue();
    }

    public String readString() {
        if (offset < bytes.length && bytes[offset] == DataOutput.NULL) {
            offset++;
            return null;
        }
        Reader reader = stream(DataOutput.STRING, 2);
        return reader.readUtf();
    }

    private Reader stream(byte flag, int size) {
        if (offset + 1 + size > bytes.length) {
            throw new ArrayIndexOutOfBoundsException("No " + size + " bytes left at " + offset);
        }
        if (bytes[offset] != flag) {
            throw new ClassCastException("Field at " + offset + " has flag " + bytes[offset] + ", not " + flag);
        }
        return new Reader(offset + 1);
    }

    private final class Reader {
        private final ByteArrayInputStream in;
        private final DataInputStream data;

        Reader(int start) {
            in = new ByteArrayInputStream(bytes, start, bytes.length - start);
            data = new DataInputStream(in);
        }

        private void done() {
            offset = bytes.length - in.available();
        }

        boolean readBooleanValue() {
            try { boolean v = data.readBoolean(); done(); return v; } catch (IOException e) { throw new IllegalStateException(e); }
        }

        int readIntValue() {
            try { int v = data.readInt(); done(); return v; } catch (IOException e) { throw new IllegalStateException(e); }
        }

        long readLongValue() {
            try { long v = data.readLong(); done(); return v; } catch (IOException e) { throw new IllegalStateException(e); }
        }

        String readUtf() {
            try { String v = data.readUTF(); done(); return v; } catch (IOException e) { throw new IllegalStateException(e); }
        }
    }
}
