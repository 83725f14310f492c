package app.task;

/**
 * Exception thrown when a failure occurs during the execution of a Task.
 *
 * <p>If this exception wraps another {@link Exception} it can be accessed using {@link
 * #getCause()}.
 */
public abstract class TaskException extends RuntimeException {

  public TaskException(String message) {
    super(message);
  }

  public TaskException(Exception cause) {
    super(cause);
  }
}
