/*
 * Performs one foreground request on the background thread it runs on, and reports the outcome
 * through the future that ForegroundUpdater returned to the caller. It looks up the work spec by
 * id through the updater's DAO. It then has the updater's processor start foreground work for that
 * id and starts the system foreground service with a notify intent carrying the ForegroundInfo.
 */
package work.progress;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

/**
 * An individual task responsible for a {@code setForegroundAsync()} call.
 */
public final class ForegroundInfoTask implements Runnable {
    public final SettableFuture<Void> future;
    public final ForegroundUpdater foregroundUpdater;
    public final UUID workId;
    public final ForegroundInfo foregroundInfo;
    public final Context context;

    public ForegroundInfoTask(
            ForegroundUpdater foregroundUpdater,
            SettableFuture<Void> future,
            UUID workId,
            ForegroundInfo foregroundInfo,
            Context context) {

        this.foregroundUpdater = foregroundUpdater;
        this.future = future;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        try {

            // A cancelled future skips all the work, and the later set(null) has no effect on it.
            if (!future.isCancelled()) {
                String id = workId.toString();
                WorkSpec workSpec = foregroundUpdater.workSpecDao.getWorkSpec(id);
                // A missing work spec, or one that is finished, fails the future instead of
                // starting foreground work.
                if (workSpec == null || workSpec.state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete"
                            + " before a ListenableWorker"
                            + " signals completion of work by returning an "
                            + "instance of Result.");
                }

                ((ForegroundProcessor) foregroundUpdater.taskExecutor).startForeground(id, foregroundInfo);
                // Sent after startForeground, so the foreground service receives the notification
                // for a work id that is already in the foreground.
                Intent notifyIntent = SystemForegroundDispatcher.createNotifyIntent(context, id, foregroundInfo);
                context.startService(notifyIntent);
            }
            future.set(null);
        } catch (Throwable throwable) {
            // Any failure, including the state check above, a DAO error or a refused startService,
            // completes the future exceptionally instead of escaping to the executor.
            future.setException(throwable);
        }
    }
}
