package paymentreminder.billreminder.trackpayment.P0UTL73;

import androidx.lifecycle.e_2;
import androidx.lifecycle.f_2;

import e.p_2;

import java.util.Map;

/**
 * Forwards only ON_START to LockAdsClass.onStart. Calls flagged onAny are ignored.
 */
public class LockAdsClass_LifecycleAdapter implements e_2 {

    public final LockAdsClass owner;

    public LockAdsClass_LifecycleAdapter(LockAdsClass owner) {
        this.owner = owner;
    }

    @Override
    public final void a(f_2.b_2 event, boolean onAny, p_2 logger) {
        boolean hasLogger = (logger != null);
        if (onAny) return;
        if (event == f_2.b_2.ON_START) {
            // Bit 1 under "onStart" in the shared map marks the call as made. The first caller
            // sets it and later callers for the same event return. Without a logger there is no
            // such check.
            if (hasLogger) {
                // Make sure onStart is dispatched only once per event
                Map<String, Integer> calledMethods = (Map<String, Integer>) logger.a;
                Integer previous = calledMethods.get("onStart");
                int mask = previous != null ? previous : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                calledMethods.put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}
