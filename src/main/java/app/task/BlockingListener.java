/*
 * Counts down a one-shot latch on either success or failure, so a thread waiting on it wakes once
 * the task finishes.
 */
package app.task;

import java.util.concurrent.CountDownLatch;

public final class BlockingListener implements OnSuccessListener<Object>, OnFailureListener {

  public final CountDownLatch latch = new CountDownLatch(1);

  public BlockingListener() {}

  @Override
  public void onFailure(Exception e) {
    latch.countDown();
  }

  @Override
  public void onSuccess(Object o) {
    latch.countDown();
  }
}
