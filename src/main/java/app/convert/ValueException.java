package app.convert;

/**
 * Value-specific exception whose three constructors pass straight to ValueBaseException.
 */
public final class ValueException extends ValueBaseException {
  public ValueException(String message) {
    super(message);
  }

  public ValueException(String message, Throwable cause) {
    super(message, cause);
  }

  public ValueException(Throwable cause) {
    super(cause);
  }
}
