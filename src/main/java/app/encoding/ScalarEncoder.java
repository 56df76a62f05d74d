/*
 * ValueEncoder that writes a bare scalar: kind 0 casts the object to String, every other kind
 * casts it to Boolean, and an object of the wrong type throws ClassCastException.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ScalarEncoder implements ValueEncoder {

    public final int $kind;

    public ScalarEncoder(int kind) {
        this.$kind = kind;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.$kind) {
            case 0:
                ((ValueEncoderContext) context).add((String) obj);
                break;
            // Covers kind 1 and any value other than 0.
            default:
                ((ValueEncoderContext) context).add(((Boolean) obj).booleanValue());
                break;
        }
    }
}
