package paymentreminder.billreminder.trackpayment.P0UTL73;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to LockAdsClass.onStart. Calls flagged onAny are ignored.
 */
public class LockAdsClass_LifecycleAdapter implements GeneratedAdapter {

    public final LockAdsClass owner;

    public LockAdsClass_LifecycleAdapter(LockAdsClass owner) {
        this.owner = owner;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = (logger != null);
        if (onAny) return;
        if (event == Lifecycle.Event.ON_START) {
            // The logger marks "onStart" as called; later callers for the same event return.
            // Without a logger there is no such check.
            if (hasLogger) {
                // Make sure onStart is dispatched only once per event
                if (!logger.approveCall("onStart", 1)) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}
