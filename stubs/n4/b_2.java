/*
 * Stand-in for the Play Store's in-app review and update client (Play Core). The served review
 * and app-update libraries keep the members called here internal, so they can't take its place.
 * Called members only. It checks for real whether the Play Store app is installed; the service
 * itself can't be reached from here, so update and review requests fail, as on a phone without
 * the store.
 */
package n4;

import android.os.Bundle;

public final class b_2 {
    /** The extras sent with a request of the given kind. */
    public static Bundle a(String kind) {
        Bundle extras = new Bundle();
        extras.putString("request_type", kind);
        return extras;
    }
}
