/*
 * Stand-in for the Play Store's in-app review and update client (Play Core). The served review
 * and app-update libraries keep the members called here internal, so they can't take its place.
 * Called members only. It checks for real whether the Play Store app is installed; the service
 * itself can't be reached from here, so update and review requests fail, as on a phone without
 * the store.
 */
package q4;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import a5.j_2;
import app.task.TaskCompletionSource;
import e.Logger;

/** The connection to the store's service; here every call to the service fails. */
public final class m_2 {
    public final Object n = (c_2) (packageName, extras, callback) -> {
        throw new RemoteException("the Play Store service can't be reached from this build");
    };

    public m_2(Context context, Logger logger, String serviceName, Intent intent, j_2 binder) {
    }

    public void execute(e_2 request, TaskCompletionSource source) {
        request.a();
    }
}
