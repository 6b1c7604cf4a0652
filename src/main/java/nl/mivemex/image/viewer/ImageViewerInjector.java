package nl.mivemex.image.viewer;

/**
 * The object returned by generatedComponent() must implement this, because ImageViewerBaseActivity.inject() casts
 * to it.
 */
public interface ImageViewerInjector {
    void injectImageViewerActivity(ImageViewerActivity imageViewerActivity);
}
