package app.repository;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import app.player.PlayerHolder;

import com.google.android.gms.common.api.Api$ApiOptions;

import java.io.File;

import kotlin.jvm.functions.Function0;

import location.LocationApiInfo;

import settings.ClientSettings;

/**
 * Lazy initializer; kind 0 makes a player holder, 1 and 2 make session data store files, anything
 * else makes a location client.
 */
public final class ServiceInitializer implements Function0 {
    public final int kind;
    public final Context context;

    public ServiceInitializer(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context ctx = this.context;
        switch (this.kind) {
            case 0:
                return new PlayerHolder(ctx);
            case 1:
                // The file is only resolved, not created; the path must stay the same or stored
                // session data will not be found.
                File file = DataStoreFile.dataStoreFile(ctx, "firebaseSessions/sessionConfigsDataStore.data");
                com.google.firebase.sessions.a_2.b(file);
                return file;
            case 2:
                File file2 = DataStoreFile.dataStoreFile(ctx, "firebaseSessions/sessionDataStore.data");
                com.google.firebase.sessions.a_2.b(file2);
                return file2;
            default:
                int apiVersion = LocationApiInfo.apiVersion;
                com.google.android.gms.common.api.a_2 options = Api$ApiOptions.a;
                ClientSettings settings = ClientSettings.DEFAULT;
                Context context = this.context;
                com.google.android.gms.common.api.b api = com.google.android.gms.internal.location.d.l;
                return new com.google.android.gms.internal.location.d(context, null, api, options, settings);
        }
    }
}
