/*
 * Stand-in for the hint-bubble library's dismiss callback (hintlistener), which no registry serves
 * here: told when a HintBubble is dismissed.
 */
package hintlistener;

import android.view.View;

public interface DismissCallback {
    default void onDismiss(View hintView) {
    }
}
