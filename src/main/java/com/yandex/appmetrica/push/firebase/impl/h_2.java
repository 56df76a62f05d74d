/*
 * Holds four optional Firebase settings and converts them into FirebaseOptions.
 */
package com.yandex.appmetrica.push.firebase.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b2.FirebaseOptions;

import com.yandex.metrica.push.common.utils.CoreUtils;

import app.connection.Preconditions;

public class h_2 {

    // application id
    @Nullable
    private final String b;
    // sender id
    @Nullable
    private final String c;
    // API key
    @Nullable
    private final String a;
    // project id
    @Nullable
    private final String d;

    public h_2(@Nullable String apiKey,
               @Nullable String applicationId,
               @Nullable String senderId,
               @Nullable String projectId) {
        this.a = apiKey;
        this.b = applicationId;
        this.c = senderId;
        this.d = projectId;
    }

    /**
     * True only when application id and sender id are both null or empty.
     */
    public boolean a() {
        return TextUtils.isEmpty(b) && TextUtils.isEmpty(c);
    }

    /**
     * True only when both are non-empty; when exactly one is set, a and b both return false.
     */
    public boolean b() {
        return !TextUtils.isEmpty(b) && !TextUtils.isEmpty(c);
    }

    /**
     * The application id goes through Preconditions.g. The API key and project id become null when
     * empty, and the sender id is passed as is.
     */
    @NonNull
    public FirebaseOptions c() {
        return new FirebaseOptions(
                Preconditions.g(b, "ApplicationId must be set."),
                CoreUtils.isNotEmpty(a) ? Preconditions.g(a, "ApiKey must be set.") : null,
                null,
                null,
                c,
                null,
                CoreUtils.isNotEmpty(d) ? d : null
        );
    }
}
