/*
 * Supplies the shared action's id, read from the activity, as a Provider of Long for dependency
 * injection. A null result throws instead of being injected.
 */
package nl.mivemex.image.share;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.base.Provider;

public final class ImageShareActionIdProvider {
    /**
     * Reads the long extra through ShareExtras.ShareExtrasReader and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Provider<Long> provideActionId(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ShareExtras.ShareExtrasReader.readActionId(activity));
    }
}
