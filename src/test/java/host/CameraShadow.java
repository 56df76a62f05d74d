package host;

import android.hardware.Camera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** The device's camera (Robolectric's), which keeps the one the app opened last for the start to show an image. */
@Implements(Camera.class)
public class CameraShadow extends ShadowCamera {
  /**
   * The last camera opened through either overload, which the camera action reads; null until one
   * opens.
   */
  static Camera opened;

  @Implementation
  protected static Camera open() {
    return opened = ShadowCamera.open();
  }

  @Implementation
  protected static Camera open(int id) {
    return opened = ShadowCamera.open(id);
  }
}
