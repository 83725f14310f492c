/*
 * Holds a task's pending CompletionListeners and delivers each of them at most once, because
 * dispatch removes each listener as it notifies it. The draining flag lets only one dispatch loop
 * run at a time, and that loop also reaches listeners added while it runs.
 */
package app.task;

import java.util.ArrayDeque;

public final class ListenerQueue {

  public final Object lock = new Object();

  public ArrayDeque<CompletionListener<?>> listeners;
  public boolean draining;

  public ListenerQueue() {}

  @SuppressWarnings({"unchecked"})
  public void addListener(CompletionListener<?> completionListener) {
    synchronized (lock) {
      if (listeners == null) listeners = new ArrayDeque<>();
      listeners.add(completionListener);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void dispatch(Task<?> task) {
    CompletionListener listener;

    synchronized (lock) {
      if (listeners == null || draining) {
        return;
      }
      // A second dispatch arriving now returns at once; the running loop keeps polling until the
      // queue is empty.
      draining = true;
    }

    while (true) {
      synchronized (lock) {
        listener = listeners.poll();

        if (listener == null) {
          draining = false;
          return;
        }
      }

      // Notify outside of the lock
      listener.onComplete(task);
    }
  }
}
