/*
 * Keeps one process-wide table of wake locks keyed by int, plus the next key to hand out.
 */
package app.db;

import android.content.BroadcastReceiver;
import android.os.PowerManager;
import android.util.SparseArray;

@Deprecated
public abstract class WakeLockReceiver extends BroadcastReceiver {

    public static final SparseArray<PowerManager.WakeLock> activeWakeLocks = new SparseArray<>();

    public static int nextId = 1;

}
