package nl.mivemex.action.details;

import W6.b_2;

import android.app.Activity;

import u5.e_2;

/**
 * A static factory that obtains the use case from ActionDetailsDependencies.providers for the
 * given activity.
 */
public final class ActionDetailsUseCaseProvider implements b_2<e_2> {
  public static e_2 provideActionDetailsUseCase(Activity activity) {
    return W6.e_2.d(ActionDetailsDependencies.providers.provideActionDetailsUseCase(activity));
  }
}
