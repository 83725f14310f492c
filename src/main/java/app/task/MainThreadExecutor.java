/*
 * Posts each runnable to a Handler on the main looper, so it runs later on the main thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

  public final Handler handler = new Handler(Looper.getMainLooper());

  public MainThreadExecutor() {}

  @Override
  public void execute(Runnable command) {
    handler.post(command);
  }
}
