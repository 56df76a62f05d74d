/*
 * Collects the encoders used to turn objects into JSON: a map from class to object encoder, a map
 * from class to value encoder, a default encoder and a flag for dropping null fields. These match
 * the constructor parameters of JsonRequestEncoder. A new registry starts with value encoders for
 * String, Boolean and Date. Each registration keeps a class in at most one of the two maps, so the
 * last registration for a class wins.
 */
package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {
   
    public final HashMap objectEncoders;
   
    public final HashMap valueEncoders;
   
    public final MapEntryEncoder defaultEncoder;
   
    /**
     * False by default, so null fields are written as JSON null rather than left out.
     */
    public boolean ignoreNullValues;
   
    public static final MapEntryEncoder fallbackEncoder;
   
    public static final ScalarEncoder stringEncoder;
   
    public static final ScalarEncoder booleanEncoder;
   
    public static final ItemClickHandler dateEncoder;

    static {
        // Kind 0 selects the throwing behaviour of MapEntryEncoder and the string behaviour of
        // ScalarEncoder; kind 1 selects the boolean behaviour.
        int kind = 0;
        MapEntryEncoder mapEntryEncoder = new MapEntryEncoder(kind);
        fallbackEncoder = mapEntryEncoder;
        stringEncoder = new ScalarEncoder(kind);
        booleanEncoder = new ScalarEncoder(1);
        dateEncoder = new ItemClickHandler();
    }

   
    public EncoderRegistry() {
        MapEntryEncoder mapEntryEncoder = fallbackEncoder;
        objectEncoders = new HashMap();
        valueEncoders = new HashMap();
        defaultEncoder = mapEntryEncoder;
        this.ignoreNullValues = false;
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    /**
     * Replaces any object encoder for the same class. Returns this for chaining.
     */
    public final EncoderConfig registerEncoder(Class cls, ValueEncoder valueEncoder) {
        this.valueEncoders.put(cls, valueEncoder);
        // JsonRequestEncoder tries object encoders before value encoders, so a leftover object
        // encoder for this class would shadow the value encoder just added.
        this.objectEncoders.remove(cls);
        return this;
    }
}
