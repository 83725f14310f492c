/*
 * Stand-in for the Play Store's in-app review and update client (Play Core). The served review
 * and app-update libraries keep the members called here internal, so they can't take its place.
 * Called members only. It checks for real whether the Play Store app is installed; the service
 * itself can't be reached from here, so update and review requests fail, as on a phone without
 * the store.
 */
package k4;

/** Options of an update flow. */
public final class c_2 {
    public static c_2 c() {
        return new c_2();
    }
}
