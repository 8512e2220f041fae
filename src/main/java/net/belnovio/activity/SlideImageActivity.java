/*
 * Builds one ImageView per page on demand, fills it through Picasso from the wallpaper's url and
 * removes it when the pager lets that page go. Each page's view is returned as its own key object,
 * so isViewFromObject only has to compare identity.
 */
package net.belnovio.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import net.belnovio.R;
import net.belnovio.model.ImageModel;

/**
 * Pages full size through the wallpapers in the extra "bundle", starting at "key_position".
 */
public class SlideImageActivity extends BaseActivity {

    private ArrayList<ImageModel> listWallpapers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Of the bundle's entries, only list_wp, key_title and key_position are read here.
        listWallpapers = bundle.getParcelableArrayList("list_wp");
        setTitle(bundle.getString("key_title"));

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return listWallpapers.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // ViewPager keeps one page on each side by default, so while page 1 shows, pages 0
                // to 2 have views.
                ImageView imageView = new ImageView(SlideImageActivity.this);
                Picasso.with(SlideImageActivity.this).load(listWallpapers.get(position).url).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so that the position falls within the list's count; a tap on the
        // second wallpaper arrives as 1 and opens there.
        viewPager.setCurrentItem(bundle.getInt("key_position"));
    }
}
