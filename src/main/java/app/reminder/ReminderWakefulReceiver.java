/*
 * Starts ReminderNotificationService with a new wake lock id in its intent. If the service is
 * found, it holds a partial wake lock for at most one minute, stored under that id in the shared
 * WakeLockReceiver table.
 */
package app.reminder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseArray;

import app.db.WakeLockReceiver;

public final class ReminderWakefulReceiver extends WakeLockReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

            Intent serviceIntent = new Intent(context, ReminderNotificationService.class);
            SparseArray<PowerManager.WakeLock> wakeLocks = WakeLockReceiver.activeWakeLocks;
            synchronized (wakeLocks) {
                int id = WakeLockReceiver.nextId;
                // Wrap the id counter back to 1 once it overflows
                if ((WakeLockReceiver.nextId = id + 1) <= 0) {
                    // Past Integer.MAX_VALUE the sum turns negative, and this resets it so ids
                    // stay positive; the service reads 0 as no lock.
                    WakeLockReceiver.nextId = 1;
                }
                serviceIntent.putExtra("androidx.contentpager.content.wakelockid", id);
                // The service starts before the lock is stored, but its release code synchronizes
                // on the same table, so it cannot look up the id until this block ends.
                ComponentName name = context.startService(serviceIntent);
                if (name != null) {
                    PowerManager.WakeLock lock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "androidx.core:wake:" + name.flattenToShortString());
                    lock.setReferenceCounted(false);
                    lock.acquire(60000L);
                    wakeLocks.put(id, lock);
                }
            }
            Log.e("onReceive", "Called");

    }
}
