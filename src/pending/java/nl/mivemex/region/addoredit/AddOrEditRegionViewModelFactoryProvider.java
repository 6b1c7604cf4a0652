package nl.mivemex.region.addoredit;

import W6.b_2;

import android.app.Activity;

import subject.SubjectViewModelFactory;

public final class AddOrEditRegionViewModelFactoryProvider implements
    b_2<provider.Provider<SubjectViewModelFactory>> {
  /**
   * Returns what AddOrEditStateSource.Companion supplies for the given activity, passed through
   * W6.e_2.d.
   */
  public static provider.Provider<SubjectViewModelFactory> provideViewModelFactory(
      Activity view) {
    return W6.e_2.d(AddOrEditStateSource.Companion.provide(view));
  }
}
