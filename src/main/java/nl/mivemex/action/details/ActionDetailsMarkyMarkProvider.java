/*
 * Static helper that builds the markdown renderer, which renders to Android Views, from an
 * activity and an image loader.
 */
package nl.mivemex.action.details;

import dagger.internal.Preconditions;

import android.app.Activity;
import android.view.View;

import com.m2mobi.markymark.MarkyMark;
import com.m2mobi.markymarkandroid.ImageLoader;

/**
 * A static factory that passes the activity and the given image loader unchanged to
 * ActionDetailsDependencies.providers.
 */
public final class ActionDetailsMarkyMarkProvider {
  /**
   * The caller must supply the image loader; a null from createMarkdownRenderer throws
   * NullPointerException instead of being returned.
   */
  public static MarkyMark<View> provideMarkyMark(
      Activity activity, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(ActionDetailsDependencies.Providers.createMarkdownRenderer(activity, imageLoader));
  }
}
