/*
 * Completion callback handed to the ads SDK's initialize call in RootApp.onCreate. It does nothing
 * when initialization finishes.
 */
package paymentreminder.billreminder.trackpayment.P0UTL73;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
