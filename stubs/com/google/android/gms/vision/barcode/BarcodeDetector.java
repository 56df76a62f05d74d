package com.google.android.gms.vision.barcode;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for Play services vision's BarcodeDetector: reads the barcode in a camera frame with
 * zxing (QR codes only when the formats are QR_CODE, any format zxing reads for ALL_FORMATS).
 */
public class BarcodeDetector extends Detector<Barcode> {
  private final MultiFormatReader mReader = new MultiFormatReader();
  private final boolean mQrOnly;

  /** A detector of the given formats (Barcode.QR_CODE, or Barcode.ALL_FORMATS). */
  public BarcodeDetector(int formats) {
    mQrOnly = formats == Barcode.QR_CODE;
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    if (mQrOnly) {
      hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
    }
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    mReader.setHints(hints);
  }

  @Override
  protected SparseArray<Barcode> detect(byte[] nv21, int width, int height) {
    SparseArray<Barcode> items = new SparseArray<>();
    try {
      PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
      Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
      int format = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? Barcode.QR_CODE : Barcode.ALL_FORMATS;
      // Only one barcode is kept, at key 0, and non-QR formats become ALL_FORMATS; Play services
      // returns every barcode found, each with its own format.
      items.append(0, new Barcode(format, result.getText()));
    } catch (ReaderException e) {
      // no barcode in this frame
    } finally {
      mReader.reset();
    }
    return items;
  }
}
