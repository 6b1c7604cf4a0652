/*
 * Static Dagger provider method that builds the SubjectIntent provider from the given activity. If
 * the supplier returns null, checkNotNullFromProvides throws rather than letting null be injected.
 */
package nl.mivemex.region.addoredit;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.base.Provider;
import app.subject.SubjectIntent;

public final class AddOrEditRegionActivityProvider {
  /**
   * Returns what AddOrEditStateSource.Companion supplies for the given activity, passed through
   * Preconditions.checkNotNullFromProvides.
   */
  public static Provider<SubjectIntent> provideSubjectIntent(
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(AddOrEditStateSource.Companion.provideState(activity));
  }
}
