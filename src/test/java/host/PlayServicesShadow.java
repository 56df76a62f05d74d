package host;

import android.content.Context;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host device has Google Play services: the availability check answers SUCCESS (0). */
@Implements(GoogleApiAvailability.class)
public class PlayServicesShadow {
  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    // Every check answers success, whatever the context.
    return 0;
  }
}
