package nl.mivemex.image.viewer;

import app.assets.AssetUrlProvider;

/**
 * Writes the field directly, so the field must stay visible within this package.
 */
public final class ImageViewerMembersInjector implements K6.a_2<ImageViewerActivity> {
    public static void injectDependency(ImageViewerActivity instance, AssetUrlProvider assetUrlFactory) {
        instance.assetUrlFactory = assetUrlFactory;
    }
}
