/*
 * Declares a no-argument callback that runs when an ad is dismissed.
 */
package app.events;

public interface AdDismissListener {
    void onDismissed();
}
