/*
 * Static helper that asks the shared providers to create the markdown image loader for an
 * activity, rejecting a null result.
 */
package nl.mivemex.action.details;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.m2mobi.markymarkandroid.ImageLoader;

/**
 * A static factory that obtains the image loader from ActionDetailsDependencies.providers for the
 * given activity.
 */
public final class ActionDetailsImageLoaderProvider {
  /**
   * The activity is passed straight through; this class keeps no loader between calls.
   */
  public static ImageLoader provideImageLoader(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.createImageLoader(activity));
  }
}
