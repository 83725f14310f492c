/*
 * Stand-in for the floating options menu library (com.github.ag.floatingactionmenu), which no
 * registry serves here. Written from the app's calls only: a main button that the app wires, and
 * one mini button per item of a menu resource, shown while the menu is open.
 */
package com.github.ag.floatingactionmenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class OptionsFabLayout extends LinearLayout {

    /** Told which mini button was tapped. */
    public interface OnMiniFabSelectedListener {
        void onMiniFabSelected(MenuItem fabItem);
    }

    private final LinearLayout miniFabs;
    private final TextView mainFab;
    private OnMiniFabSelectedListener miniFabSelectedListener;

    public OptionsFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        miniFabs = new LinearLayout(context);
        miniFabs.setOrientation(VERTICAL);
        miniFabs.setGravity(Gravity.END);
        miniFabs.setVisibility(GONE);
        mainFab = fab(context, "+", 0xFF1565C0);
        mainFab.setTextSize(24);
        addView(miniFabs);
        addView(mainFab);
    }

    /**
     * The buttons here are plain TextViews with flat colors, unlike the library's floating action
     * buttons.
     */
    private static TextView fab(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, pad / 2, 0, 0);
        button.setLayoutParams(params);
        return button;
    }

    /** Builds one mini button for each item of the menu resource. */
    public void setMiniFabsMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        miniFabs.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView miniFab = fab(getContext(), item.getTitle(), 0xFF424242);
            miniFab.setOnClickListener(v -> {
                if (miniFabSelectedListener != null) miniFabSelectedListener.onMiniFabSelected(item);
            });
            miniFabs.addView(miniFab);
        }
    }

    public void setMainFabOnClickListener(OnClickListener listener) {
        mainFab.setOnClickListener(listener);
    }

    public void setMiniFabSelectedListener(OnMiniFabSelectedListener listener) {
        miniFabSelectedListener = listener;
    }

    public boolean isOptionsMenuOpened() {
        return miniFabs.getVisibility() == VISIBLE;
    }

    public void openOptionsMenu() {
        miniFabs.setVisibility(VISIBLE);
        mainFab.setText("\u00d7");
    }

    public void closeOptionsMenu() {
        miniFabs.setVisibility(GONE);
        mainFab.setText("+");
    }
}
