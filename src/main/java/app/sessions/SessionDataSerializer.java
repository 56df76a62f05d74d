/*
 * Supplies the kotlinx.serialization serializer for SessionData, which is always the shared
 * generated INSTANCE.
 */
package app.sessions;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SessionDataSerializer {
    @NotNull
    public final KSerializer<SessionData> serializer() {
        return GeneratedSessionDataSerializer.INSTANCE;
    }
}
