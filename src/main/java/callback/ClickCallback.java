/*
 * Adapts View.OnClickListener to one shared Listener, tagging every click with the integer fixed
 * at construction so a single listener can tell many views apart.
 */
package callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: forwards each click, with the id of the expression
 * that set it, to the binding that owns it.
 */
public final class ClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
