package com.google.android.gms.vision.barcode;

/**
 * Stand-in for Play services vision's Barcode: one barcode read from a frame.
 */
public class Barcode {
  public static final int ALL_FORMATS = 0;
  public static final int QR_CODE = 256;

  public int format;
  public String rawValue;
  public String displayValue;

  public Barcode(int format, String rawValue) {
    this.format = format;
    this.rawValue = rawValue;
    this.displayValue = rawValue;
  }
}
