package qr

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Encodes a text (the referral code) as a QR code matrix with zxing, at the size and with the
 * hints held in [options].
 */
class QrCodeEncoder(val content: String) {

    val options = Options()

    class Options {
        // Width and height in pixels: 512×512 unless changed before encode.
        var size: Int = 512
        // A margin of 1 keeps a one-module quiet zone; UTF-8 lets non-ASCII text encode.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
    }

    fun encode(text: String): BitMatrix =
        QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, options.size, options.size, options.hints)
}
