/*
 * Obtains the default FirebaseApp, named [DEFAULT], from given options, and returns
 * FirebaseApp.getInstance() when initializeApp throws anything.
 */
package com.yandex.appmetrica.push.firebase.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import b2.FirebaseApp;
import b2.FirebaseOptions;

public class g_2 extends a_2 {

    public g_2(@NonNull Context context) {
        // Defaults the options source to an e built from the same context.
        this(context, new e(context));
    }

    @VisibleForTesting
    public g_2(@NonNull Context context, @NonNull i optionsSource) {
        super(context, optionsSource);
    }

    @NonNull
    @Override
    public FirebaseApp a(@NonNull FirebaseOptions options) {
        try {
            return FirebaseApp.initializeApp(a(), options, "[DEFAULT]");
        } catch (Throwable ignored) {
            return FirebaseApp.getInstance();
        }
    }
}
