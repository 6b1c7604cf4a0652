/*
 * Supplies the shared image's path, read from the activity, as a Provider of String for injection.
 * A null result fails at once instead of being passed on.
 */
package nl.mivemex.image.share;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.base.Provider;

public final class ImageShareImagePathProvider {
    /**
     * Reads the string extra through ShareExtras.ShareExtrasReader and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Provider<String> provideImagePath(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ShareExtras.ShareExtrasReader.readImagePath(activity));
    }
}
