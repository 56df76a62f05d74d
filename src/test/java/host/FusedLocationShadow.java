package host;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host device's fused location provider (part of its Play services): fixes come from the
 * device's GPS provider, which Robolectric's location manager holds.
 */
@Implements(LocationServices.class)
public class FusedLocationShadow {
  @Implementation
  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    // Each client keeps its own callbacks, each mapped to the listener handed to the location
    // manager, so removal can find it.
    Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationShadow.class.getClassLoader(),
        new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) {
            // Object's methods go to the map, not to the proxy, whose own methods would call this
            // handler again.
            return method.invoke(listeners, args);
          }
          switch (method.getName()) {
            case "requestLocationUpdates":
              // args[1] is the callback and args[2] its looper, as in the overload taking a
              // request, a callback and a looper.
              LocationCallback callback = (LocationCallback) args[1];
              LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
              listeners.put(callback, listener);
              // No minimum time or distance: every simulated GPS location reaches the callback,
              // wrapped as a one-location result.
              manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
              return Tasks.forResult(null);
            case "removeLocationUpdates":
              LocationListener removed = listeners.remove(args[0]);
              // An unknown callback removes nothing.
              if (removed != null) manager.removeUpdates(removed);
              return Tasks.forResult(null);
            case "getLastLocation":
              Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
              return Tasks.forResult(last);
            default:
              // Other calls fail through their task rather than throwing at the caller.
              return Tasks.forException(new UnsupportedOperationException(method.getName()));
          }
        });
  }
}
