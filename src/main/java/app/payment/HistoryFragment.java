/*
 * Hosts the history screen: a toolbar, a filter button, and three tabs (All, Paid, Unpaid) backed
 * by a CViewPager with paging turned off through setPagingEnabled. The filter button opens the
 * HelpPopupClickListener popup. The tab listener makes the button visible only while the first tab
 * is selected. TabPagerAdapter creates the three child fragments once in its constructor and keeps
 * them in a list beside a parallel list of titles. Page i therefore maps to fragments.get(i) and
 * titles.get(i).
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import paymentreminder.billreminder.trackpayment.C0A58CT.HmActvty;
import paymentreminder.billreminder.trackpayment.P0UTL73.CViewPager;
import paymentreminder.billreminder.trackpayment.R;

public class HistoryFragment extends Fragment {
    public TabLayout tabLayout;
    public CViewPager viewPager;
    public Toolbar toolbar;
    public ImageView filterButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);

        if (getUserVisibleHint()) {
            HmActvty parentActivity = (HmActvty) getActivity();
        }

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (CViewPager) view.findViewById(R.id.viewPager);
        filterButton = view.findViewById(R.id.ivm_flter);

        filterButton.setOnClickListener(new HelpPopupClickListener());

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HmActvty parentActivity = (HmActvty) getActivity();
            }
        });

        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        viewPager.setPagingEnabled(false);
        // Creates one tab per adapter page, titled by getPageTitle, and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter is only offered on the first tab
                if (tab.getPosition() == 0)
                    filterButton.setVisibility(View.VISIBLE);
                else
                    filterButton.setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!isResumed())
                return;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * FragmentPagerAdapter asks getItem for each position and receives the instances built here.
     */
    public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments;
        public final ArrayList<String> titles;

        public TabPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
            super(fragmentManager);

            // The two lists are filled in step, so adding a page means adding to both at the same
            // index.
            fragments = new ArrayList<>();
            titles = new ArrayList<>();

            fragments.add(new AllTransactionsFragment());
            titles.add("All");

            // All must stay at position 0, because the filter button's visibility rule keys on tab
            // position 0.
            fragments.add(new PaidFragment());
            titles.add("Paid");

            fragments.add(new UnpaidTransactionsFragment());
            titles.add("Unpaid");
        }

        @Override
        public int getCount() {
            // The page count comes from fragments alone, so titles must be at least as long or
            // getPageTitle throws.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

}
