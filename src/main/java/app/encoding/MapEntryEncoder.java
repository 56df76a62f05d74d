/*
 * ObjectEncoder whose behaviour is chosen by $kind. Kind 1 writes a Map.Entry as two fields, its
 * key under descriptor d.g and its value under d.h. Kind 0 and every other kind throw an
 * EncodingException naming the object's class.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {

    public final int $kind;

    public MapEntryEncoder(int kind) {
        this.$kind = kind;
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        switch (this.$kind) {
            case 0:
                // For example, a java.util.UUID reaching this branch gives the message "Couldn't
                // find encoder for type java.util.UUID".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // obj must be a Map.Entry and context an ObjectEncoderContext, or these casts
                // throw ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
                objectEncoderContext.add(com.google.firebase.encoders.proto.d.g, entry.getKey());
                objectEncoderContext.add(com.google.firebase.encoders.proto.d.h, entry.getValue());
                break;
            default:
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
