/*
 * Carries only a message, which is passed unchanged to TaskException.
 */
package app.task;

/**
 * The failure that {@link TaskCompletionSource#setException} completes a task with.
 */
public class TaskFailureException extends TaskException {
  public TaskFailureException(String message) {
    super(message);
  }
}
