package z1

// The shortened name under which the QR code scan screen receives barcodes from the Play
// services vision stand-in.
typealias m_2 = com.google.android.gms.vision.barcode.Barcode
