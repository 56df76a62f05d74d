package com.google.android.gms.internal.vision

import android.content.Context

// The shortened names under which the QR code scan screen sets up its barcode detector
// (the Play services vision stand-in in stubs/com/google/android/gms/vision).

/** The detector's options: a is the barcode formats to read (0 for all of them). */
class r1_2 {
    /**
     * 0 by default, so options left unset read every format.
     */
    var a: Int = 0
}

/** The barcode reader a detector wraps, with its options. */
class i2_2(val context: Context, val options: r1_2)
