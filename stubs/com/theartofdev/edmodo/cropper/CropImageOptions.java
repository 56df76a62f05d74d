// Stand-in for android-image-cropper's CropImageOptions (not served here): the crop's shape, the
// one option the app sets.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
  public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

  public CropImageOptions() {}

  protected CropImageOptions(Parcel in) {
    cropShape = CropImageView.CropShape.values()[in.readInt()];
  }

  /** Throws when the options cannot be used, before they are handed to the activity. */
  public void validate() {
    if (cropShape == null) {
      throw new IllegalArgumentException("Cannot set crop shape to null");
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the shape is parcelled; the library's options carry many more fields.
    dest.writeInt(cropShape.ordinal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
    @Override
    public CropImageOptions createFromParcel(Parcel in) {
      return new CropImageOptions(in);
    }

    @Override
    public CropImageOptions[] newArray(int size) {
      return new CropImageOptions[size];
    }
  };
}
