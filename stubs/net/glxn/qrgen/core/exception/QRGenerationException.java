package net.glxn.qrgen.core.exception;

/**
 * Stand-in for QRGen's QRGenerationException (QRGen is not served here): the unchecked error
 * raised when a QR image cannot be made from a text.
 */
public class QRGenerationException extends RuntimeException {
    public QRGenerationException(String message, Throwable underlyingException) {
        super(message, underlyingException);
    }
}
