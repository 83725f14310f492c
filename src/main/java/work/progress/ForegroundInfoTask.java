package work.progress;

import android.content.Context;
import android.content.Intent;

import androidx.work.g_2;
import androidx.work.p_2;

import java.util.UUID;

import futures.BaseFuture;
import futures.SettableFuture;
import model.WorkSpecDaoImpl;
import processor.WorkProcessor;

/**
 * An individual task responsible for a {@code setForegroundAsync()} call.
 */
public final class ForegroundInfoTask implements Runnable {
    public final SettableFuture future;
    public final ForegroundUpdater foregroundUpdater;
    public final UUID workId;
    public final g_2 foregroundInfo;
    public final Context context;

    public ForegroundInfoTask(
            ForegroundUpdater foregroundUpdater,
            SettableFuture future,
            UUID workId,
            g_2 foregroundInfo,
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

            // A cancelled future skips the spec lookup and the service start and goes straight to
            // set(null).
            if (!(future.value instanceof BaseFuture.Cancellation)) {
                String id = workId.toString();
                p_2 workSpec = ((WorkSpecDaoImpl) foregroundUpdater.workSpecDao).getWorkSpec(id);
                // A missing work spec, or one whose a() is true, fails the future instead of
                // starting foreground work.
                if (workSpec == null || workSpec.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete"
                            + " before a ListenableWorker"
                            + " signals completion of work by returning an "
                            + "instance of Result.");
                }

                ((WorkProcessor) foregroundUpdater.taskExecutor).startForeground(id, foregroundInfo);
                Intent notifyIntent = androidx.work.impl.foreground.a_2.a(context, id, foregroundInfo);
                context.startService(notifyIntent);
            }
            future.set(null);
        } catch (Throwable throwable) {
            // Any throwable, including the IllegalStateException above, is passed to the future
            // rather than escaping run().
            future.setException(throwable);
        }
    }
}
