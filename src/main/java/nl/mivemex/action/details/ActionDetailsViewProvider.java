package nl.mivemex.action.details;

import dagger.internal.Preconditions;

import android.app.Activity;
import android.view.View;

import com.m2mobi.markymark.MarkyMark;
import com.m2mobi.markymarkandroid.ImageLoader;

/**
 * A static factory that passes the activity and the given use case unchanged to
 * ActionDetailsDependencies.providers.
 */
public final class ActionDetailsViewProvider {
  public static MarkyMark<View> provideActionDetailsView(
      Activity activity, ImageLoader actionDetailsUseCase) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.createMarkdownRenderer(activity, actionDetailsUseCase));
  }
}
