/*
 * Robolectric tests that drive the app from its launcher through the tabs, their error views,
 * pull-to-refresh and the screens opened by taps. Fetches are answered by the wallpaperapi https
 * Handler from files, and the tests steer it through the wallpaperapi.dir property. finishLoads
 * flushes loads, waitUntil waits for images, and each next screen is built from the intent its
 * predecessor started.
 */
package net.belnovio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.*;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

import net.belnovio.activity.*;
import net.belnovio.model.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * An empty folder per test; once wallpaperapi.dir points at it, the Handler answers 404 until
     * files are written into it.
     */
    @Rule
    public TemporaryFolder server = new TemporaryFolder();

    @After
    public void serveTheCatalogue() {
        // Clearing the property returns the Handler to its default stubs/api catalogue, so a test
        // that fails before clearing it cannot leave the next test on the empty folder.
        System.clearProperty("wallpaperapi.dir");
    }

    @Test
    public void startShowsThreeTabsAndTheLatestWallpapersInASpacedGridOfThree() throws Exception {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals("Latest Category Recommend", pager.getAdapter().getPageTitle(0) + " "
                + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));

        RecyclerView grid = list(openTab(activity, 0));
        assertTrue(waitUntil(() -> loadedImages(grid) == 3));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        int spacing = activity.getResources().getDimensionPixelSize(R.dimen.spacing);
        Rect offsets = new Rect();
        grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(1), offsets);
        assertEquals(new Rect(spacing, spacing, spacing, spacing), offsets);
    }

    @Test
    public void latestShowsTheErrorViewForAMissingEmptyOrUnreadableAnswerAndAPullReloads() throws Exception {
        System.setProperty("wallpaperapi.dir", server.getRoot().getPath());
        // The file the Handler serves for app_id net.belnovio.flower_wallpapers with
        // fungsi=latest; at first only its folder exists, so the first load gets a 404.
        File answer = new File(server.newFolder("net.belnovio.flower_wallpapers"), "latest.json");
        View root = openTab(start(), 0);
        finishLoads();
        assertTrue(errorShown(root));
        for (String body : new String[] {"", "<html>", "{}"}) {
            Files.writeString(answer.toPath(), body);
            pull(root);
            // Checked before finishLoads: the pull must hide the error view at once, while the
            // reload is still pending.
            assertFalse(errorShown(root));
            finishLoads();
            assertTrue(body, errorShown(root));
        }
        System.clearProperty("wallpaperapi.dir");
        pull(root);
        finishLoads();
        assertFalse(errorShown(root));
        assertEquals(3, list(root).getAdapter().getItemCount());
    }

    @Test
    public void aLatestWallpaperOpensTheSlideViewerOnItUnderTheTabsTitle() throws Exception {
        MainActivity activity = start();
        View root = openTab(activity, 0);
        finishLoads();
        // Child 1 is the second thumbnail, so the viewer must open at item 1 on rose_pink.png,
        // titled with the tab's name.
        list(root).getChildAt(1).performClick();
        ViewPager pager = slider(activity, "Latest", "rose_pink.png", 3);
        assertTrue(waitUntil(() -> loadedImages(pager) == 3));
    }

    @Test
    public void categoriesShowTheErrorViewWhenTheLoadFailsThenAPullListsThemAndATapOpensTheirScreen() throws Exception {
        System.setProperty("wallpaperapi.dir", server.getRoot().getPath());
        MainActivity activity = start();
        View root = openTab(activity, 1);
        finishLoads();
        assertTrue(errorShown(root));
        System.clearProperty("wallpaperapi.dir");
        pull(root);
        finishLoads();
        assertFalse(errorShown(root));
        assertEquals(Arrays.asList("Roses", "Tulips"), texts(list(root)));
        list(root).getChildAt(1).performClick();

        // Building the detail screen from the started intent checks that the category, parcelled
        // under cat_selected, arrives with its name and its two wallpapers.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        RecyclerView grid = detail.findViewById(R.id.rv_content);
        assertEquals("Tulips", detail.getTitle());
        assertTrue(waitUntil(() -> loadedImages(grid) == 2));
        grid.getChildAt(1).performClick();
        // The second of the two tulips; the viewer takes its title from the category name and
        // pages over only that category's images.
        slider(detail, "Tulips", "tulip_orange.png", 2);
    }

    @Test
    public void recommendListsTheAppsAndATapOpensTheLink() throws Exception {
        MainActivity activity = start();
        View root = openTab(activity, 2);
        finishLoads();
        assertEquals(Arrays.asList("Sunflower Wallpapers", "Orchid Wallpapers"), texts(list(root)));
        assertTrue(waitUntil(() -> loadedImages(list(root)) == 2));
        list(root).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.orchid", intent.getDataString());
    }

    @Test
    public void recommendShowsTheErrorViewForAnUnreadableAnswerOrOfflineAtOnceAndStopsTheSpinner() throws Exception {
        System.setProperty("wallpaperapi.dir", server.getRoot().getPath());
        // An HTML body where the Handler looks for fungsi=other; whether the tab reads this or
        // gets a 404, it must end in the error view.
        Files.writeString(new File(server.newFolder("net.belnovio.flower_wallpapers"), "other.json").toPath(), "<html>");
        View root = openTab(start(), 2);
        finishLoads();
        assertTrue(errorShown(root));
        System.clearProperty("wallpaperapi.dir");
        // With no active network, getActiveNetworkInfo gives null and JsonUtils.isNetworkAvailable
        // returns false.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Checked without finishLoads: offline, the pull must stop the spinner and keep the error
        // view straight away, not after a load.
        assertFalse(pull(root).isRefreshing());
        assertTrue(errorShown(root));
        finishLoads();
        assertEquals(0, list(root).getAdapter().getItemCount());
    }

    /** Starts the slide viewer that the activity asked for: it opens on the tapped wallpaper. */
    static ViewPager slider(Activity from, String title, String image, int count) {
        // Removes one recorded intent from the shadow; it is null when the activity started none,
        // and the next line then throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ImageModel tapped = intent.getBundleExtra("bundle").getParcelable("key_wallapper");
        assertEquals("https://wallpaper-api.example/img/" + image, tapped.url);
        Activity slider = Robolectric.buildActivity(SlideImageActivity.class, intent).setup().get();
        ViewPager pager = slider.findViewById(R.id.view_pager);
        assertEquals(title, slider.getTitle());
        assertEquals(count, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        return pager;
    }

    /** Starts the launcher activity that the manifest names, as the launcher would. */
    static MainActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; the cast below fails if that
        // activity is not MainActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (MainActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    static View openTab(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position);
        // Idling lets the pager's fragment transaction commit, so the fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, which is
        // how the tab's fragment is found.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    /** Lets every load queued so far finish and hand its answer to its screen. */
    static void finishLoads() throws InterruptedException {
        // The serial executor runs tasks one at a time in order, so this countdown runs only after
        // every task already queued there; idling the main looper then delivers their results.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets images arrive until the condition holds, 10 seconds at most. */
    static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 50 ms of real time for background image threads, then advances the
        // main looper 100 ms so their results land; it gives up after 100 rounds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** Does what a pull on the list does: starts its spinner and runs its refresh listener. */
    static SwipeRefreshLayout pull(View root) throws Exception {
        // SwipeRefreshLayout has no public way to fire its listener, and setRefreshing does not
        // call it, so the private mListener is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout swipe = root.findViewById(R.id.swiperefresh);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_content);
    }

    static boolean errorShown(View root) {
        return root.findViewById(R.id.linear_error).getVisibility() == View.VISIBLE;
    }

    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        return texts;
    }

    static int loadedImages(View view) {
        // An ImageView counts once a drawable is set on it, and a group adds up its children's
        // counts.
        int count = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            count += loadedImages(((ViewGroup) view).getChildAt(i));
        return count;
    }
}
