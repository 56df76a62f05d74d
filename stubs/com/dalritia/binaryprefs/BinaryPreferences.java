package com.dalritia.binaryprefs;

// Stand-in for the BinaryPrefs library (filed here as com.dalritia.binaryprefs, not served):
// the members the app calls, storing values in one file in the app's files directory.

import com.dalritia.binaryprefs.serialization.serializer.persistable.Persistable;
import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataInput;
import com.dalritia.binaryprefs.serialization.serializer.persistable.io.DataOutput;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Preferences kept in memory and written to one binary file on every commit or apply; the file is
 * read back when the store is built, so values survive a restart of the app.
 */
public final class BinaryPreferences implements Preferences {
    private static final byte STRING = 1, SET = 2, INT = 3, LONG = 4, FLOAT = 5, BOOLEAN = 6, PERSISTABLE = 7;

    private final File file;
    private final Map<String, Class<? extends Persistable>> persistables;
    private final Map<String, Object> values = new HashMap<>();
    private final CopyOnWriteArrayList<OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    BinaryPreferences(File file, Map<String, Class<? extends Persistable>> persistables) {
        this.file = file;
        this.persistables = new HashMap<>(persistables);
        read();
    }

    @Override
    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    @Override
    public synchronized String getString(String key, String defValue) {
        return values.containsKey(key) ? (String) values.get(key) : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized Set<String> getStringSet(String key, Set<String> defValues) {
        return values.containsKey(key) ? new HashSet<>((Set<String>) values.get(key)) : defValues;
    }

    @Override
    public synchronized int getInt(String key, int defValue) {
        return values.containsKey(key) ? (Integer) values.get(key) : defValue;
    }

    @Override
    public synchronized long getLong(String key, long defValue) {
        return values.containsKey(key) ? (Long) values.get(key) : defValue;
    }

    @Override
    public synchronized float getFloat(String key, float defValue) {
        return values.containsKey(key) ? (Float) values.get(key) : defValue;
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defValue) {
        return values.containsKey(key) ? (Boolean) values.get(key) : defValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Persistable> T getPersistable(String key, T defValue) {
        return values.containsKey(key) ? (T) ((Persistable) values.get(key)).deepClone() : defValue;
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    @Override
    public Editor edit() {
        return new Editor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    /** Changes are held until commit or apply; clear() empties the store before they are applied. */
    public final class Editor implements PreferencesEditor {
        private final Map<String, Object> changes = new LinkedHashMap<>();
        private boolean clear;

        Editor putValue(String key, Object value) {
            changes.put(key, value);
            return this;
        }

        @Override
        public Editor putString(String key, String value) {
            return putValue(key, value);
        }

        @Override
        public Editor putStringSet(String key, Set<String> values) {
            return putValue(key, values == null ? null : new HashSet<>(values));
        }

        @Override
        public Editor putInt(String key, int value) {
            return putValue(key, value);
        }

        @Override
        public Editor putLong(String key, long value) {
            return putValue(key, value);
        }

        @Override
        public Editor putFloat(String key, float value) {
            return putValue(key, value);
        }

        @Override
        public Editor putBoolean(String key, boolean value) {
            return putValue(key, value);
        }

        @Override
        public Editor putPersistable(String key, Persistable value) {
            return putValue(key, value == null ? null : value.deepClone());
        }

        @Override
        public Editor remove(String key) {
            return putValue(key, null);
        }

        @Override
        public Editor clear() {
            clear = true;
            return this;
        }

        @Override
        public boolean commit() {
            synchronized (BinaryPreferences.this) {
                if (clear) {
                    values.clear();
                }
                for (Map.Entry<String, Object> change : changes.entrySet()) {
                    if (change.getValue() == null) {
                        values.remove(change.getKey());
                    } else {
                        values.put(change.getKey(), change.getValue());
                    }
                }
            }
            boolean written = write();
            for (String key : changes.keySet()) {
                for (OnSharedPreferenceChangeListener listener : listeners) {
                    listener.onSharedPreferenceChanged(BinaryPreferences.this, key);
                }
            }
            return written;
        }

        @Override
        public void apply() {
            // In this stub, apply writes the file and notifies listeners before it returns. In
            // BinaryPrefs, apply saves in the background.
            commit();
        }
    }

    private synchronized boolean write() {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        File temp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                writeValue(out, entry.getValue());
            }
        } catch (IOException e) {
            return false;
        }
        return temp.renameTo(file);
    }

    @SuppressWarnings("unchecked")
    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value instanceof String) {
            out.writeByte(STRING);
            out.writeUTF((String) value);
        } else if (value instanceof Set) {
            out.writeByte(SET);
            Set<String> set = (Set<String>) value;
            out.writeInt(set.size());
            for (String item : set) {
                out.writeUTF(item);
            }
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) value);
        } else if (value instanceof Boolean) {
            out.writeByte(BOOLEAN);
            out.writeBoolean((Boolean) value);
        } else {
            DataOutput data = new DataOutput();
            ((Persistable) value).writeExternal(data);
            byte[] bytes = data.toByteArray();
            out.writeByte(PERSISTABLE);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    /** Entries of a Persistable whose key has no registered class are skipped. */
    private void read() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                Object value = readValue(in, key);
                if (value != null) {
                    values.put(key, value);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read preferences " + file, e);
        }
    }

    private Object readValue(DataInputStream in, String key) throws IOException, ReflectiveOperationException {
        byte type = in.readByte();
        switch (type) {
            case STRING: return in.readUTF();
            case SET:
                int size = in.readInt();
                Set<String> set = new HashSet<>();
                for (int i = 0; i < size; i++) {
                    set.add(in.readUTF());
                }
                return set;
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case FLOAT: return in.readFloat();
            case BOOLEAN: return in.readBoolean();
            default:
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                Class<? extends Persistable> registered = persistables.get(key);
                if (registered == null) {
                    return null;
                }
                Persistable persistable = registered.getDeclaredConstructor().newInstance();
                persistable.readExternal(new DataInput(bytes));
                return persistable;
        }
    }
}
