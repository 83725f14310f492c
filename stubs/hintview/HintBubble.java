/*
 * Stand-in for the hint-bubble library (hintview), which no registry serves here. Written from the
 * app's calls only: an overlay, added by the caller to the window's decor view, that shows a title
 * and a text in a card next to the target view and removes itself when touched.
 */
package hintview;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import hintlistener.DismissCallback;

public class HintBubble extends FrameLayout {
    /** 1 puts the card below the target when it fits, any other value above it. */
    public int gravityMode;
    /** 1 dismisses on a touch anywhere, any other value only on a touch of the card. */
    public int dismissMode;
    public DismissCallback dismissCallback;

    private final View target;
    private final LinearLayout card;
    private final TextView title, content;

    public HintBubble(Context context, View target) {
        super(context);
        this.target = target;
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        content = new TextView(context);
        content.setTextColor(Color.DKGRAY);
        card.addView(title);
        card.addView(content);
        addView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0x99000000);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setContentText(CharSequence text) {
        content.setText(text);
    }

    public void setTitleTextSize(int sp) {
        title.setTextSize(sp);
    }

    public void setContentTextSize(int sp) {
        content.setTextSize(sp);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] here = new int[2], there = new int[2];
        getLocationInWindow(here);
        target.getLocationInWindow(there);
        int x = Math.max(0, Math.min(there[0] - here[0], getWidth() - card.getMeasuredWidth()));
        int below = there[1] - here[1] + target.getHeight();
        int y = gravityMode == 1 && below + card.getMeasuredHeight() <= getHeight()
                ? below : Math.max(0, there[1] - here[1] - card.getMeasuredHeight());
        card.layout(x, y, x + card.getMeasuredWidth(), y + card.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onCard = event.getX() >= card.getLeft() && event.getX() < card.getRight()
                && event.getY() >= card.getTop() && event.getY() < card.getBottom();
        if (event.getAction() == MotionEvent.ACTION_DOWN && (dismissMode == 1 || onCard)) {
            ((ViewGroup) getParent()).removeView(this);
            if (dismissCallback != null) dismissCallback.onDismiss(this);
        }
        return true;
    }
}
