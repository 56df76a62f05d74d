package scanner

// The names under which the QR code scan screen uses its surface callback and picks the last
// part of a scanned value.

typealias SurfaceCallback = scanQrCode.CameraSurfaceCallback

/**
 * c0 throws NoSuchElementException on an empty list.
 */
object k_2 {
    /** The last element of the list. */
    fun <T> c0(list: List<T>): T = list.last()
}
