/*
 * A final class whose private constructor prevents instantiation.
 */
package app.analytics.tracking;

public final class TrackerUtils {
    private TrackerUtils() {
    }

}
