// Stand-in for android-image-cropper's CropImage (not served here): the result the crop activity
// returns under CROP_IMAGE_EXTRA_RESULT.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
  public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
  public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
  public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
  public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
  public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

  private CropImage() {}

  public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {

    public ActivityResult(Uri originalUri, Uri uri, Exception error) {
      super(originalUri, uri, error);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // Parcels only the Uris and the error; the library also parcels crop points, rect, rotation
      // and sample size.
      dest.writeParcelable(getOriginalUri(), flags);
      dest.writeParcelable(getUri(), flags);
      dest.writeSerializable(getError());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
      @Override
      public ActivityResult createFromParcel(Parcel in) {
        Uri original = in.readParcelable(Uri.class.getClassLoader());
        Uri uri = in.readParcelable(Uri.class.getClassLoader());
        return new ActivityResult(original, uri, (Exception) in.readSerializable());
      }

      @Override
      public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
      }
    };
  }
}
