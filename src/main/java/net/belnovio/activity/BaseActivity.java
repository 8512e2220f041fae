/*
 * Runs each wrapped list tap at once; every screen shares this method, so overriding it changes
 * how all their taps run.
 */
package net.belnovio.activity;

import androidx.fragment.app.FragmentActivity;

import net.belnovio.listener.ActionClickItem;

/**
 * The host of every screen. Item clicks from the lists pass through here before they run.
 */
public class BaseActivity extends FragmentActivity {

    public void actionItemClicked(ActionClickItem actionClickItem)
    {
        actionClickItem.runClick();
    }
}
