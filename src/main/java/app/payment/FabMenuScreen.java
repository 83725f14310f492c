/*
 * Builds the home tab's view: it inflates the layout, finds the floating options menu, the options
 * block and the logo, and creates two fade animations. The views and animations are kept in public
 * fields because the three listeners are each given this fragment rather than the views.
 * Everything is found and wired again on every onCreateView, so the fields always belong to the
 * latest view.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.github.ag.floatingactionmenu.OptionsFabLayout;

import paymentreminder.billreminder.trackpayment.R;

/**
 * Home tab: a floating options menu whose items add a bill or pick one from the contacts, and a
 * logo that shows or hides that menu.
 */
public class FabMenuScreen extends Fragment {
    public OptionsFabLayout fabLayout;
    public LinearLayout optionsLayout;
    public ImageView fabIcon;
    public Animation showAnimation, hideAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        fabLayout = rootView.findViewById(R.id.fab_l);
        optionsLayout = rootView.findViewById(R.id.ll_fab_options);
        fabIcon = rootView.findViewById(R.id.img_fab_icon);
        // The two fades run opposite ways, transparent to opaque and back, each over 300 ms.
        showAnimation = new AlphaAnimation(0f, 1f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setDuration(300);
        // The mini items come from the menu resource; the tests show item 0 opens the add form and
        // item 1 the contact picker.
        fabLayout.setMiniFabsMenu(R.menu.fab_menu);
        fabLayout.setMainFabOnClickListener(new FabClickListener(this));
        fabLayout.setMiniFabSelectedListener(new FabMenuItemListener(this));
        fabIcon.setOnClickListener(new FabToggleListener(this));
        return rootView;
    }
}
