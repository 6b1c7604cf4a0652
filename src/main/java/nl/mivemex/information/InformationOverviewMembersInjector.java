/*
 * Static setter that writes the given MenuAnalytics into an InformationOverviewFragment's
 * informationTracker field, replacing any earlier value.
 */
package nl.mivemex.information;

import app.analytics.menu.MenuAnalytics;

public final class InformationOverviewMembersInjector {
    public static void injectInformationTracker(InformationOverviewFragment instance, MenuAnalytics informationTracker) {
        instance.informationTracker = informationTracker;
    }
}
