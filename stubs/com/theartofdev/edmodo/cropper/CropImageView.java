// Stand-in for android-image-cropper's CropImageView (not served here): only its crop shapes and
// the crop result that CropImage.ActivityResult extends.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

  public enum CropShape {
    RECTANGLE,
    OVAL
  }

  public static class CropResult {
    private final Uri originalUri;
    private final Uri uri;
    private final Exception error;

    protected CropResult(Uri originalUri, Uri uri, Exception error) {
      this.originalUri = originalUri;
      this.uri = uri;
      this.error = error;
    }

    public Uri getOriginalUri() {
      return originalUri;
    }

    /** The cropped image, null when the crop failed. */
    public Uri getUri() {
      return uri;
    }

    public Exception getError() {
      return error;
    }
  }
}
