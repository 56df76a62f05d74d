/*
 * Obtains the FirebaseApp registered under the name METRICA_PUSH from given options. It first
 * tries initializeApp; if that throws anything, it looks the name up in FirebaseApp.INSTANCES
 * under FirebaseApp.LOCK. It throws IllegalStateException when the name is missing, and otherwise
 * calls c on the app's heartbeat controller before returning the app.
 */
package com.yandex.appmetrica.push.firebase.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import b2.FirebaseApp;
import b2.FirebaseOptions;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.ArrayList;

public class d extends a_2 {

    /**
     * Uses a c_2 built from the same context as the options source.
     */
    public d(@NonNull Context context) {
        this(context, new c_2(context));
    }

    @VisibleForTesting
    public d(@NonNull Context context, @NonNull i optionsSource) {
        super(context, optionsSource);
    }

    @NonNull
    @Override
    public FirebaseApp a(@NonNull FirebaseOptions options) {
        try {
            return FirebaseApp.initializeApp(a(), options, "METRICA_PUSH");
        } catch (Throwable ignored) {
            // fall back to the app already registered under this name
            FirebaseApp app;
            synchronized (FirebaseApp.LOCK) {
                app = (FirebaseApp) FirebaseApp.INSTANCES.get("METRICA_PUSH");
                if (app == null) {
                    ArrayList appNames = FirebaseApp.getAllAppNames();
                    // With apps named a and b registered, the message ends with "Available app
                    // names: a, b"; with none, only the first sentence remains.
                    String message = "FirebaseApp with name METRICA_PUSH doesn't exist. "
                            + (appNames.isEmpty() ? "" : "Available app names: " + TextUtils.join(", ", appNames));
                    throw new IllegalStateException(message);
                }
                ((DefaultHeartBeatController) app.defaultHeartBeatController.get()).c();
            }
            return app;
        }
    }
}
