package app.convert;

import com.google.gson.JsonParseException;

/**
 * Value-specific exception whose three constructors pass straight to JsonParseException.
 */
public final class ValueException extends JsonParseException {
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
