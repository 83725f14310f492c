/*
 * Runs each submitted runnable at once on the calling thread.
 */
package app.task;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

  public DirectExecutor() {}

  @Override
  public void execute(Runnable runnable) {
    runnable.run();
  }
}
