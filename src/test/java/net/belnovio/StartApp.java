/*
 * Prints what each tab ends up showing once its loads and images settle, using AppTest's helpers.
 * It prints the error text, the Latest tab's count of loaded cells, or the Category and Recommend
 * names.
 */
package net.belnovio;

import static net.belnovio.AppTest.*;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.belnovio.activity.MainActivity;

/** Starts the app and prints what each tab shows; see the README. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        System.out.println("== " + activity.getTitle());
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            View root = openTab(activity, tab);
            finishLoads();
            // Category rows hold no images, so tab 1 waits for none; the other tabs wait until
            // every laid-out row has its image.
            int images = tab == 1 ? 0 : list(root).getChildCount();
            waitUntil(() -> loadedImages(list(root)) >= images);
            System.out.println("-- " + pager.getAdapter().getPageTitle(tab) + "\n   " + (errorShown(root)
                    ? activity.getString(R.string.error_load) : tab == 0 ? "cells with a loaded image: "
                    + loadedImages(list(root)) : String.join("\n   ", texts(list(root)))));
        }
    }
}
