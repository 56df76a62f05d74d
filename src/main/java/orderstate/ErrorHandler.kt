package orderstate

/** The error side of a request whose failure is only logged (kind: the call site). */
class ErrorHandler(kind: Int) : common.ErrorCallback(kind)
