/*
 * Runtime exception that carries only a message. fillInStackTrace records nothing, so creating one
 * is cheap and its stack trace is empty.
 */
package app.util.print;

public final class QuietRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 3875212506787802066L;

    public QuietRuntimeException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
