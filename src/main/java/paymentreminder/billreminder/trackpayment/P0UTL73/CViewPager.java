/*
 * A ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch hooks
 * return false, so the pager neither intercepts nor handles touches and stays on its current page.
 */
package paymentreminder.billreminder.trackpayment.P0UTL73;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CViewPager extends ViewPager {

    public boolean pagingEnabled;

    public CViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        pagingEnabled = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.pagingEnabled ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pagingEnabled ? super.onTouchEvent(motionEvent) : false;
    }

    /**
     * Takes effect on the next touch event. The constructor starts it at true.
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
