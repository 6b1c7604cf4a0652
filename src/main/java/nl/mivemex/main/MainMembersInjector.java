/*
 * Static setters that write a MainActivity's tracker and ViewModel factory fields directly; each
 * call replaces the field's value with the argument, unchecked.
 */
package nl.mivemex.main;

import androidx.lifecycle.ViewModelProvider;

import nl.mivemex.presentation.main.MainTrackable;

public final class MainMembersInjector {
    public static void injectMainTracker(MainActivity instance, MainTrackable mainTracker) {
        instance.mainTracker = mainTracker;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
