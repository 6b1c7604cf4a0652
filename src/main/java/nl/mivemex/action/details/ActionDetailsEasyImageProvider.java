/*
 * Static helper that asks the shared providers for an EasyImage built for one activity.
 */
package nl.mivemex.action.details;

import dagger.internal.Preconditions;

import pl.aprilapps.easyphotopicker.EasyImage;

import android.app.Activity;

/**
 * A static factory that obtains the EasyImage from ActionDetailsDependencies.providers for the given
 * activity.
 */
public final class ActionDetailsEasyImageProvider {
  /**
   * A null from createEasyImage ends in NullPointerException rather than being returned.
   */
  public static EasyImage provideEasyImage(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.createEasyImage(activity));
  }
}
