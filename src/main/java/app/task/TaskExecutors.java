/*
 * Shared executors: one posts to the main thread, one runs inline.
 */
package app.task;

public final class TaskExecutors {

  public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

  public static final DirectExecutor directExecutor = new DirectExecutor();
}
