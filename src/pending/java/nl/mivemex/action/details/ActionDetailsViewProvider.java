package nl.mivemex.action.details;

import W6.b_2;

import android.app.Activity;
import android.view.View;

import q5.g_2;

import u5.e_2;

/**
 * A static factory that passes the activity and the given use case unchanged to
 * ActionDetailsDependencies.providers.
 */
public final class ActionDetailsViewProvider implements b_2<g_2<View>> {
  public static g_2<View> provideActionDetailsView(
      Activity activity, e_2 actionDetailsUseCase) {
    return W6.e_2.d(ActionDetailsDependencies.providers.provideActionDetailsView(activity, actionDetailsUseCase));
  }
}
