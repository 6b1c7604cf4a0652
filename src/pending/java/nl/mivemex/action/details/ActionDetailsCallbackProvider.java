package nl.mivemex.action.details;

import app.geo.Area;

import W6.b_2;
import W6.e_2;

import android.app.Activity;

/**
 * A static factory that obtains the area callback from ActionDetailsDependencies.providers for the
 * given activity.
 */
public final class ActionDetailsCallbackProvider implements b_2<ba.b_2<Area>> {
  public static ba.b_2<Area> provideActionDetailsCallback(Activity activity) {
    return e_2.d(ActionDetailsDependencies.providers.provideActionDetailsCallback(activity));
  }
}
