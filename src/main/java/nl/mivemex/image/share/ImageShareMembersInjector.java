/*
 * Static setters that write an ImageShareActivity's tracker, navigator and ViewModel factory
 * fields directly. Each call replaces the field's value with the argument, null included.
 */
package nl.mivemex.image.share;

import androidx.lifecycle.ViewModelProvider;

import share.ImageShareTracker;

public final class ImageShareMembersInjector {
    public static void injectImageShareTracker(ImageShareActivity instance, ImageShareTracker imageShareTracker) {
        instance.imageShareTracker = imageShareTracker;
    }

    public static void injectNavigator(ImageShareActivity instance, ImageShareNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(ImageShareActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
