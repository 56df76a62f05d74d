/*
 * Concrete r0 specialised to Td.a_2, de_2 and Td that adds no behaviour of its own.
 */
package com.yandex.metrica.impl.ob;

import android.content.Context;

import com.yandex.metrica.core.api.ProtobufStateStorage;

import org.jetbrains.annotations.NotNull;

public final class I1 extends r0<Td.a_2, de_2, Td> {

    /**
     * Forwards all ten arguments to r0 unchanged and in the same order, so any change to r0's
     * constructor must be mirrored here.
     */
    public I1(
            @NotNull Context context,
            @NotNull ProtobufStateStorage mainStateStorage,
            @NotNull t0_2 converter,
            @NotNull z2_2 currentReader,
            @NotNull r2_2 previousReader,
            @NotNull b2_2 stateClearer,
            @NotNull Y1 dataState,
            @NotNull e0_2 bufferConverter,
            @NotNull Td defaultValue,
            @NotNull String componentId) {
        super(
                context,
                mainStateStorage,
                converter,
                currentReader,
                previousReader,
                stateClearer,
                dataState,
                bufferConverter,
                defaultValue,
                componentId
        );
    }
}
