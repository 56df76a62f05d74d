package host;

import android.content.Context;
import com.google.android.gms.security.ProviderInstaller;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host device's Play services keep the security provider up to date: nothing to install. */
@Implements(ProviderInstaller.class)
public class ProviderInstallerShadow {
  /**
   * Returns at once without throwing, so callers go on as after a successful install.
   */
  @Implementation
  protected static void installIfNeeded(Context context) {}
}
