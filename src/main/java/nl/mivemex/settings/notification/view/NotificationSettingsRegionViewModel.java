/*
 * Describes one notification-settings row backed by a NotificationRegionView, carrying a checked
 * flag, a text and a checked-change callback. The chaining setters call onMutation before writing;
 * text is mandatory, recorded in setAttributes and enforced in addTo. bind pushes all three values
 * to the view, the two-argument bind pushes only what differs from the previous model, and unbind
 * drops the callback. equals and hashCode use the superclass state, checked, the text and whether
 * a callback is set, and the pre- and post-bind hooks check that nothing changed since the model
 * was added.
 */
package nl.mivemex.settings.notification.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;


public class NotificationSettingsRegionViewModel extends EpoxyModel<NotificationRegionView>
        implements GeneratedModel<NotificationRegionView>,
        NotificationSettingsRegionModelBuilder {

    /**
     * Only bit 1 is set or read in this class; it marks that text or textRes has been given.
     */
    private final BitSet setAttributes = new BitSet(3);
    private boolean checked = false;
    /**
     * Starts empty and is only changed through setValue, so it is never null here.
     */
    private StringAttributeData textData = new StringAttributeData();
    private Function1<? super Boolean, Unit> onChecked = null;

    @Override
    public void bind(NotificationRegionView view) {
        super.bind(view);
        view.setOnChecked(onChecked);
        view.setChecked(checked);
        view.setText(textData.toString(view.getContext()));
    }

    @Override
    public void bind(NotificationRegionView view, EpoxyModel previousModel) {
        // Diffing only works against another model of this class; anything else falls back to a
        // full bind.
        if (!(previousModel instanceof NotificationSettingsRegionViewModel)) {
            bind(view);
            return;
        }
        NotificationSettingsRegionViewModel that = (NotificationSettingsRegionViewModel) previousModel;
        super.bind(view);

        // The callback is compared only by nullness, the same rule equals uses.
        if ((onChecked == null) != (that.onChecked == null)) {
            view.setOnChecked(onChecked);
        }

        if (checked != that.checked) {
            view.setChecked(checked);
        }

        if (this.textData != null ? !this.textData.equals(that.textData) : that.textData != null) {
            view.setText(this.textData.toString(view.getContext()));
        }
    }

    @Override
    public NotificationSettingsRegionViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel onCheckedChanged(Function1<? super Boolean, Unit> onChecked) {
        onMutation();
        // onMutation runs before every write here, so Epoxy can reject changes to a model already
        // added to a controller.
        this.onChecked = onChecked;
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel checked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel text(CharSequence text) {
        onMutation();
        this.setAttributes.set(1);
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        }
        // textData holds either this CharSequence or a resource id from textRes; bind resolves it
        // with the view's context.
        this.textData.setValue(text);
        return this;
    }

    public NotificationSettingsRegionViewModel textRes(int text) {
        onMutation();
        // textRes also satisfies the required-text rule checked in addTo.
        this.setAttributes.set(1);
        this.textData.setValue(text);
        return this;
    }

    @Override
    public void unbind(NotificationRegionView view) {
        super.unbind(view);
        // Clearing the callback keeps a recycled view from reporting into this model.
        view.setOnChecked(null);
    }

    @Override
    public NotificationRegionView buildView(ViewGroup parent) {
        // The view is built in code at full width and wrapped height, which is why getDefaultLayout() has no
        // layout to return.
        NotificationRegionView view = new NotificationRegionView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotificationSettingsRegionViewModel)) return false;
        if (!super.equals(o)) return false;
        NotificationSettingsRegionViewModel that = (NotificationSettingsRegionViewModel) o;

        if (checked != that.checked) return false;
        if (textData != null ? !textData.equals(that.textData) : that.textData != null)
            return false;
        if ((onChecked == null) != (that.onChecked == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        // Example: with super hash 0, checked true, text hash 0 and a callback set, the result is
        // 31*(31*(31*0+1)+0)+1 = 962.
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (textData != null ? textData.hashCode() : 0);
        result = 31 * result + (onChecked != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationSettingsRegionViewModel_{"
                + "checked_Boolean=" + checked
                + ", text_StringAttributeData=" + textData
                + "}"
                + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole grid line.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        // A fixed type is returned because this model has no layout resource to derive one from.
        return 0;
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
        // Fails when neither text nor textRes was called on this model.
        if (!setAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setText");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder ctx, NotificationRegionView obj, int position) {
        // Throws if the model's state was altered after addTo and before binding at this position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(NotificationRegionView obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
}
