/*
 * Streams an object graph as JSON through an Android JsonWriter wrapped around the given Writer.
 * writeValue chooses the JSON form from the runtime type. For other classes it looks up an object
 * encoder by exact class, whose output is wrapped in braces, or a value encoder, which writes a
 * bare value. Those encoders call back into the add overloads, which write named fields or bare
 * values, so all encoding recurses through this one context. writeField is the shared step for
 * named fields and applies the null-skipping rule.
 */
package app.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.NumberedEnum;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonRequestEncoder implements ObjectEncoderContext, ValueEncoderContext {

    public final JsonWriter jsonWriter;

    public final HashMap objectEncoders;

    public final HashMap valueEncoders;

    public final MapEntryEncoder fallbackEncoder;

    /**
     * When true, writeField leaves out a null-valued field entirely, name included; when false it
     * writes the name followed by null.
     */
    public final boolean ignoreNullValues;

    /**
     * Final and always true, so checkOpen never throws.
     */
    public final boolean active = true;

    public JsonRequestEncoder(Writer writer, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public final JsonRequestEncoder writeValue(Object obj) throws IOException {
        String str;
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            // Numbers are handled before the array and collection checks, so boxed values go
            // straight to the writer.
            jsonWriter.value((Number) obj);
            return this;
        } else {
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    checkOpen();
                    // Base64 flag 2 is NO_WRAP, so the text has no line breaks; for example, the
                    // bytes 1, 2, 3 become the string "AQID" rather than an array.
                    jsonWriter.value(Base64.encodeToString(bArr, 2));
                    return this;
                }
                // Every other array becomes a JSON array; byte arrays have already returned above,
                // so they stay a single string.
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        // Widened to long because JsonWriter has no int overload.
                        jsonWriter.value((long) value);
                    }
                } else if (obj instanceof long[]) {
                    for (long value : (long[]) obj) {
                        checkOpen();
                        jsonWriter.value(value);
                    }
                } else if (obj instanceof double[]) {
                    for (double value : (double[]) obj) {
                        jsonWriter.value(value);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean value : (boolean[]) obj) {
                        jsonWriter.value(value);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        writeValue(number);
                    }
                } else {
                    // Remaining arrays are taken as Object arrays and recurse element by element,
                    // so null elements become null and nested arrays become nested JSON arrays.
                    for (Object element : (Object[]) obj) {
                        writeValue(element);
                    }
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object item : (Collection) obj) {
                    writeValue(item);
                }
                jsonWriter.endArray();
                return this;
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Each entry goes through writeField, so with ignoreNullValues set, entries whose
                // value is null are left out of the output.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        writeField(entry.getValue(), (String) key);
                    } catch (ClassCastException exception) {
                        Object[] objArr = {key, key.getClass()};
                        str = String.format("Only String keys are currently supported in maps, got %s of type %s instead.", objArr);
                        throw new EncodingException(str, exception);
                    }
                }
                jsonWriter.endObject();
                return this;
            } else {
                // The lookup uses the exact runtime class, so a subclass does not inherit its
                // parent's encoder; object encoders are tried before value encoders.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    jsonWriter.beginObject();
                    objectEncoder.encode(obj, this);
                    jsonWriter.endObject();
                    return this;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    // A value encoder writes a bare value through add(String) or add(boolean),
                    // with no surrounding braces.
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    // NumberedEnum constants are written as their number; any other enum is
                    // written as its constant name, such as RED for a constant named RED.
                    if (obj instanceof NumberedEnum) {
                        int number = ((NumberedEnum) obj).getNumber();
                        checkOpen();
                        jsonWriter.value((long) number);
                    } else {
                        String name = ((Enum) obj).name();
                        checkOpen();
                        jsonWriter.value(name);
                    }
                    return this;
                } else {
                    jsonWriter.beginObject();
                    // the fallback encoder throws for types without a registered encoder
                    this.fallbackEncoder.encode(obj, this);
                    throw null;
                }
            }
        }
    }

    /**
     * Named fields go through here; with ignoreNullValues false, a field a holding null yields
     * "a":null, and with it true nothing is written for a.
     */
    public final JsonRequestEncoder writeField(Object obj, String str) throws IOException {
        if (!this.ignoreNullValues) {
            checkOpen();
            JsonWriter jsonWriter = this.jsonWriter;
            jsonWriter.name(str);
            if (obj == null) {
                jsonWriter.nullValue();
            } else {
                writeValue(obj);
            }
            return this;
        }
        if (obj == null) {
            return this;
        }
        checkOpen();
        this.jsonWriter.name(str);
        writeValue(obj);
        return this;
    }

    /**
     * Writes a bare string value for value encoders, with no field name.
     */
    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkOpen();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, double value) throws IOException {
        // descriptor.a supplies the JSON field name; the primitive overloads always write their
        // field, unlike the Object overload, which skips nulls when configured to.
        String str = descriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, int value) throws IOException {
        String str = descriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkOpen();
        // Widened to long, the only integral overload JsonWriter offers.
        jsonWriter.value((long) value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, long value) throws IOException {
        String str = descriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        this.jsonWriter.value(value);
        return this;
    }

    public final void checkOpen() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, boolean value) throws IOException {
        String str = descriptor.a;
        checkOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    /**
     * Delegates to writeField, so the field obeys ignoreNullValues and its value may recurse into
     * nested objects, arrays or maps.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException {
        writeField(obj, descriptor.a);
        return this;
    }
}
