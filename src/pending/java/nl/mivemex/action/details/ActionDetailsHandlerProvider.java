package nl.mivemex.action.details;

import W6.b_2;
import W6.e_2;

import android.app.Activity;

/**
 * A static factory that obtains the handler from ActionDetailsDependencies.providers for the given
 * activity.
 */
public final class ActionDetailsHandlerProvider implements b_2<rb.b_2> {
  public static rb.b_2 provideActionDetailsHandler(Activity activity) {
    return e_2.d(ActionDetailsDependencies.providers.provideActionDetailsHandler(activity));
  }
}
