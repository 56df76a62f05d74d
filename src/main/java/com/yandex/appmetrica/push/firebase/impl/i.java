/*
 * Abstract source of four Firebase settings: subclasses supply the API key, application id,
 * project id and sender id, and a() gathers them into an h_2. It also keeps a context and a
 * package name for subclasses and offers a helper for meta-data values written as number:<value>.
 */
package com.yandex.appmetrica.push.firebase.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.yandex.metrica.push.common.utils.CoreUtils;

abstract class i {

    @NonNull
    private final Context a;
    @NonNull
    private final String b;

    public i(@NonNull Context context, @NonNull String packageName) {
        this.a = context;
        this.b = packageName;
    }

    // API key
    @Nullable
    @WorkerThread
    public abstract String b();

    // application id
    @Nullable
    @WorkerThread
    public abstract String c();

    // project id
    @Nullable
    @WorkerThread
    public abstract String f();

    // sender id
    @Nullable
    @WorkerThread
    public abstract String g();

    // reads a "number:<value>" meta-data entry and returns <value>
    @Nullable
    public String a(@NonNull Context context, @NonNull String metaDataKey) {
        String value = CoreUtils.getStringFromMetaData(context, metaDataKey);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // For number:12345 the split gives number and 12345, so 12345 is returned. A missing or
        // empty entry, a value without the number prefix, or one with a second colon such as
        // number:1:2 returns null.
        String[] parts = value.split(":");
        if (parts.length == 2 && "number".equals(parts[0])) {
            return parts[1];
        }
        return null;
    }

    @NonNull
    public Context d() {
        return a;
    }

    @NonNull
    public String e() {
        return b;
    }

    @NonNull
    public h_2 a() {
        return new h_2(
                b(),
                c(),
                g(),
                f()
        );
    }
}
