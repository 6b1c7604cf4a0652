/*
 * Static setters that write a MigrationActivity's navigator and ViewModel factory fields directly,
 * replacing earlier values without checks.
 */
package nl.mivemex.migration;

import androidx.lifecycle.ViewModelProvider;

public final class MigrationMembersInjector {
    public static void injectNavigator(MigrationActivity instance, MigrationNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(MigrationActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
