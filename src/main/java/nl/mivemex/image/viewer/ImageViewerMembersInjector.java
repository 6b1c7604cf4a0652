/*
 * Static setter that writes the given AssetUrlProvider into an ImageViewerActivity's field,
 * replacing any earlier value.
 */
package nl.mivemex.image.viewer;

import app.assets.AssetUrlProvider;

public final class ImageViewerMembersInjector {
    public static void injectAssetUrlProvider(ImageViewerActivity instance, AssetUrlProvider assetUrlProvider) {
        instance.assetUrlProvider = assetUrlProvider;
    }
}
