/*
 * Hosts the tabs in a ViewPager whose FragmentPagerAdapter creates the Latest, Category and
 * Recommend fragments when first needed and labels them from TAB_TITLES. The array's length sets
 * the page count, so its order must match the position checks in getItem.
 */
package net.belnovio.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.belnovio.R;
import net.belnovio.fragment.CategoryFragment;
import net.belnovio.fragment.LatestFragment;
import net.belnovio.fragment.RecommendFragment;

/**
 * The launcher screen: three tabs, Latest, Category and Recommend.
 */
public class MainActivity extends BaseActivity {

    private static final int[] TAB_TITLES = {R.string.tab_latest, R.string.tab_category, R.string.tab_recommend};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 or 1 gives a RecommendFragment, so a fourth entry in
                // TAB_TITLES would add a second Recommend page.
                if (position == 0)
                    return new LatestFragment();
                else if (position == 1)
                    return new CategoryFragment();
                return new RecommendFragment();
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
    }
}
