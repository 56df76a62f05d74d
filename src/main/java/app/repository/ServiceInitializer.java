/*
 * Supplies one Android-side object on demand, chosen by kind, for lazy holders to create on first
 * use; MediaPlayerRepository uses kind 0. Each invoke builds a new object, so any caching is up to
 * the caller.
 */
package app.repository;

import android.content.Context;

import androidx.datastore.DataStoreFile;

import app.player.PlayerHolder;

import com.google.android.gms.location.LocationServices;

import java.io.File;

import kotlin.jvm.functions.Function0;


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
                // Kinds 1 and 2 resolve the two named files under the app's DataStore directory
                // through DataStoreFile. Any kind above 2 returns the fused location provider
                // client.
                File file = DataStoreFile.dataStoreFile(ctx, "firebaseSessions/sessionConfigsDataStore.data");
                return file;
            case 2:
                File file2 = DataStoreFile.dataStoreFile(ctx, "firebaseSessions/sessionDataStore.data");
                return file2;
            default:
                Context context = this.context;
                return LocationServices.getFusedLocationProviderClient(context);
        }
    }
}
