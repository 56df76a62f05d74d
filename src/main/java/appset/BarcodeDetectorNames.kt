package appset

import com.google.android.gms.internal.vision.i2_2
import com.google.android.gms.vision.barcode.BarcodeDetector

/**
 * The QR code scan screen's name for making its barcode detector (the Play services vision
 * stand-in) around a reader: the detector reads the reader's formats.
 */
fun e(reader: i2_2): BarcodeDetector = BarcodeDetector(reader.options.a)
