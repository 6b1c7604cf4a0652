package nl.mivemex.image.viewer;

/**
 * The object returned by generatedComponent() must implement this, because HiltImageViewerActivity.inject() casts
 * to it.
 */
public interface ImageViewerActivityInjector {
    void injectImageViewerActivity(ImageViewerActivity imageViewerActivity);
}
