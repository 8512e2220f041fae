/*
 * Lets a list tap be wrapped as one deferred action object.
 */
package net.belnovio.listener;

/**
 * A click whose action the host activity runs through BaseActivity.actionItemClicked.
 */
public interface ActionClickItem {
    void runClick();
}
