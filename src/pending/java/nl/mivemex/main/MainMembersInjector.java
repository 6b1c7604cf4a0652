package nl.mivemex.main;

import androidx.lifecycle.ViewModelProvider;

import preferences.PreferenceStore;

/**
 * These setters write the fields directly, so the fields must stay visible within this package.
 */
public final class MainMembersInjector implements K6.a_2<MainActivity> {
    public static void injectMainTracker(MainActivity instance, PreferenceStore mainTracker) {
        instance.mainTracker = mainTracker;
    }

    public static void injectLifecycleFactory(MainActivity instance, ViewModelProvider.Factory lifecycleFactory) {
        instance.lifecycleFactory = lifecycleFactory;
    }
}
