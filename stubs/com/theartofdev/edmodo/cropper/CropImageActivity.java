// Stand-in for android-image-cropper's CropImageActivity (not served here), in plain form: no
// cropping UI; given no image, it asks for one (ACTION_GET_CONTENT) as the cropper does; it crops
// the image to its centred square (a circle on a transparent ground for CropShape.OVAL), writes it
// as PNG to the cache directory and returns its Uri as a CropImage.ActivityResult (RESULT_OK), or
// the error with result code 204 (a cancelled pick: RESULT_CANCELED).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

  private static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

  private CropImageOptions options;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
    Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
    options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
    if (options == null) {
      options = new CropImageOptions();
    }
    if (source == null) {
      // As the cropper does when it is given no image: the user picks one first.
      startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    } else {
      cropAndFinish(source);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent picked) {
    super.onActivityResult(requestCode, resultCode, picked);
    if (resultCode == RESULT_OK && picked != null && picked.getData() != null) {
      cropAndFinish(picked.getData());
    } else {
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  private void cropAndFinish(Uri source) {
    Intent data = new Intent();
    try {
      Uri cropped = crop(source, options.cropShape);
      data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, cropped, null));
      setResult(RESULT_OK, data);
    } catch (Exception e) {
      data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, null, e));
      setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
    }
    finish();
  }

  private Uri crop(Uri source, CropImageView.CropShape shape) throws Exception {
    Bitmap bitmap;
    try (InputStream in = getContentResolver().openInputStream(source)) {
      // Decoded at full size, where the library samples large images down.
      bitmap = BitmapFactory.decodeStream(in);
    }
    if (bitmap == null) {
      throw new IllegalArgumentException("Failed to decode " + source);
    }
    int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
    Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    Bitmap result = square;
    // The library's OVAL crop still returns a rectangle (toOvalBitmap makes the circle); this stub
    // cuts the circle itself.
    if (shape == CropImageView.CropShape.OVAL) {
      result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
      new Canvas(result).drawCircle(side / 2f, side / 2f, side / 2f, paint);
    }
    File file = File.createTempFile("cropped", ".png", getCacheDir());
    try (OutputStream out = new FileOutputStream(file)) {
      result.compress(Bitmap.CompressFormat.PNG, 90, out);
    }
    return Uri.fromFile(file);
  }
}
