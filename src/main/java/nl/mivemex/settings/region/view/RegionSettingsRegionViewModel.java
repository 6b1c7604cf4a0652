/*
 * Holds one region row's state and pushes it into a RegionRowView built in code. Setters call
 * onMutation before storing a value. bind either sets every property, or, given a previous model
 * of this class, sets only those that differ. unbind clears the three callbacks. equals and
 * hashCode compare the region and edit flag by value but each callback only by whether it is set,
 * so replacing one non-null lambda with another counts as no change. addTo fails unless setRegion
 * has been called.
 */
package nl.mivemex.settings.region.view;

import kotlin.jvm.functions.Function0;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.ui.SettingsRegionUIModel;

import kotlin.Unit;

public class RegionSettingsRegionViewModel extends EpoxyModel<RegionRowView>
  implements GeneratedModel<RegionRowView>, RegionSettingsRegionViewModelBuilder {

    /**
     * Bit 0 records that setRegion succeeded, and addTo checks it.
     */
    private final BitSet assignedAttributes = new BitSet(5);
    private SettingsRegionUIModel region;
    private boolean isEditing = false;
    private Function0<Unit> onClick = null;
    private Function0<Unit> onRemoveClick = null;
    private Function0<Unit> onDrag = null;

    /**
     * Always spans the full row, e.g. 3 when the grid has 3 spans.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * There is no layout resource; buildView creates the view instead.
     */
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void bind(RegionRowView view) {
        super.bind(view);
        view.setOnDrag(onDrag);
        view.setRegion(region);
        view.setOnRemoveClick(onRemoveClick);
        view.setIsEditing(isEditing);
        view.setOnClick(onClick);
    }

    /**
     * With a previous model of another class nothing can be compared, so every property is set.
     */
    @Override
    public void bind(RegionRowView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof RegionSettingsRegionViewModel)) {
            bind(view);
            return;
        }
        RegionSettingsRegionViewModel that = (RegionSettingsRegionViewModel) previousModel;
        super.bind(view);
        // Callbacks are compared only by null-ness. If the previous onDrag was A and this one is
        // B, both non-null, the view keeps A.
        if ((onDrag == null) != (that.onDrag == null)) {
            view.setOnDrag(onDrag);
        }
        // Null-safe value comparison of the region: two equal regions from different instances
        // skip setRegion.
        if (region != null ? !region.equals(that.region) : that.region != null) {
            view.setRegion(region);
        }
        if ((onRemoveClick == null) != (that.onRemoveClick == null)) {
            view.setOnRemoveClick(onRemoveClick);
        }
        if (isEditing != that.isEditing) {
            view.setIsEditing(isEditing);
        }
        if ((onClick == null) != (that.onClick == null)) {
            view.setOnClick(onClick);
        }
    }

    @Override
    public RegionRowView buildView(ViewGroup parent) {
        RegionRowView v = new RegionRowView(parent.getContext());
        // Fills the parent's width and sizes its height to content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(RegionRowView view, int position) {
        // Checks the model's state against its state when added to the controller, failing with
        // this message if bind changed it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      RegionRowView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RegionSettingsRegionViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RegionSettingsRegionViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RegionSettingsRegionViewModel setIsEditing(boolean isEditing) {
        // onMutation runs before the field is written, so the base class can reject a change to a
        // model already added to a controller.
        onMutation();
        this.isEditing = isEditing;
        return this;
    }

    @Override
    public RegionSettingsRegionViewModel setOnClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    @Override
    public RegionSettingsRegionViewModel setOnDrag(Function0<Unit> onDrag) {
        onMutation();
        this.onDrag = onDrag;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Like bind, equality ignores which lambda is held. Two models with the same region and
        // flag and any non-null callbacks are equal.
        if (!(o instanceof RegionSettingsRegionViewModel)) return false;
        if (!super.equals(o)) return false;
        RegionSettingsRegionViewModel that = (RegionSettingsRegionViewModel) o;
        if (region != null ? !region.equals(that.region) : that.region != null) return false;
        if (isEditing != that.isEditing) return false;
        if ((onClick == null) != (that.onClick == null)) return false;
        if ((onRemoveClick == null) != (that.onRemoveClick == null)) return false;
        return (onDrag == null) == (that.onDrag == null);
    }

    @Override
    public RegionSettingsRegionViewModel setOnRemoveClick(Function0<Unit> onRemoveClick) {
        onMutation();
        this.onRemoveClick = onRemoveClick;
        return this;
    }

    @Override
    public RegionSettingsRegionViewModel setRegion(SettingsRegionUIModel region) {
        // The null check comes before the bit is set, so a rejected call leaves the model marked
        // as missing its region.
        if (region == null) {
            throw new IllegalArgumentException("region cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.region = region;
        return this;
    }

    public SettingsRegionUIModel getRegion() {
        return region;
    }

    @Override
    public int hashCode() {
        // super's hash scaled by 31^5
        int result = super.hashCode() * 28629151;
        // The region's hash enters unscaled and is then multiplied by 31 by each of the four
        // following lines. Each callback adds only 0 or 1, consistent with equals.
        result = result + (region != null ? region.hashCode() : 0);
        result = 31 * result + (isEditing ? 1 : 0);
        result = 31 * result + (onClick != null ? 1 : 0);
        result = 31 * result + (onRemoveClick != null ? 1 : 0);
        result = 31 * result + (onDrag != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(RegionRowView view) {
        super.unbind(view);
        view.setOnClick(null);
        view.setOnRemoveClick(null);
        view.setOnDrag(null);
    }

    @Override
    public String toString() {
        // Callbacks are left out of the text.
        return "RegionSettingsRegionViewModel_{"
          + "region_SettingsRegionUIModel=" + region
          + ", isEditing_Boolean=" + isEditing
          + "}"
          + super.toString();
    }

    @Override
    public void addTo(EpoxyController diff) {
        super.addTo(diff);
        addWithDebugValidation(diff);
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setRegion");
        }
    }
}
