package unnamed;

import java.io.IOException;

/**
 * An {@link IOException} raised for a data request. The request and type passed to the
 * constructors are not kept.
 */
public class DataParseException extends IOException{
  /**
   * Constructs the exception with the given detail message.
   *
   * @param message The detail message for this exception.
   */
  public DataParseException(String message, RequestSpec requestSpec, int type) {
    super(message);
  }

  /**
   * Creates the exception with an underlying cause.
   *
   * @param cause the exception which caused this exception to be thrown.
   */
  public DataParseException(IOException cause, RequestSpec requestSpec, int type) {
    // The detail message comes from the cause's toString, or stays null when the cause is null.
    super(cause);
  }

  /**
   * Creates the exception with a custom message and an underlying cause.
   *
   * @param message description of the issue that caused this exception to be thrown.
   * @param cause the exception which caused this exception to be thrown.
   */
  public DataParseException(String message, IOException cause, RequestSpec requestSpec, int type) {
    // The message is kept as given; the cause's own message is not merged into it.
    super(message, cause);
  }
}
