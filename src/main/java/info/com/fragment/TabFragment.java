package info.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import info.com.alvale_abhigharh.R;

/**
 * Hosts a ViewPager with two tabs, OneFragment and TwoFragment, linked to a TabLayout.
 */
public class TabFragment extends Fragment {

    /**
     * These are static, so they point at the views of the most recently created TabFragment.
     */
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    /**
     * Must equal the number of cases handled in getItem and getPageTitle. A larger value makes
     * getItem return null.
     */
    public static int int_items = 2 ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        /**
         *Inflate tab_layout and setup Views.
         */
        View x =  inflater.inflate(R.layout.tab_layout,null);
        tabLayout = x.findViewById(R.id.tabs);
        viewPager = x.findViewById(R.id.viewpager);

        /**
         *Set an Adapter for the View Pager
         */
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // tabs are attached to the pager once the layout has been posted, if the fragment is
        // still attached then
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    tabLayout.setupWithViewPager(viewPager);
                }
            }
        });



        return x;

    }

    class MyAdapter extends FragmentPagerAdapter
    {

        public MyAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Return fragment with respect to Position .
         */

        @Override
        public Fragment getItem(int position)
        {
            // Only positions 0 and 1 produce a page.
            switch (position){
                case 0 : return new OneFragment();
                case 1 : return new TwoFragment();
            }
            return null;
        }

        @Override
        public int getCount() {

            return int_items;
        }

        /**
         * This method returns the title of the tab according to the position.
         */

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position){
                case 0 :
                    // getActivity() is non-null only while the fragment is attached. Titles are
                    // requested once the tabs are set up.
                    return getActivity().getResources().getString(R.string.Prakashit_pustake);
                case 1 :
                    return getActivity().getResources().getString(R.string.Aagami_pustake);

            }
            return null;
        }
    }

}
