/*
 * Concrete TaskException that Task.getResult throws around a failed task's exception.
 */
package app.task;

public final class WrappedTaskException extends TaskException {

  public WrappedTaskException(Exception cause) {
    super(cause);
  }
}
