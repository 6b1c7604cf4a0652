/*
 * Holds the regions header's state and passes it to a RegionHeaderView built in code. The state is
 * a nullable editing flag, an edit-click callback and a callback taking two floats and two ints.
 * It follows the row model's rules: setters call onMutation first, the partial bind sets only
 * changed properties, and callbacks are compared only by whether they are set. It differs in
 * having no required property, so addTo adds no check, and in exposing its setters directly rather
 * than through a builder interface.
 */
package nl.mivemex.settings.region.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

public class RegionSettingsRegionsHeaderViewModel extends EpoxyModel<RegionHeaderView>
  implements GeneratedModel<RegionHeaderView> {

    /**
     * Null by default and passed to the view unchanged, so a header bound without setIsEditing
     * gives the view null. Equality treats null and FALSE as different.
     */
    private Boolean isEditing = null;
    private Function0<Unit> onEditClick = null;
    private Function4<? super Float, ? super Float, ? super Integer, ? super Integer, Unit> onEditButtonDrawn =
      null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void bind(RegionHeaderView view) {
        super.bind(view);
        view.setOnEditButtonDrawn(onEditButtonDrawn);
        view.setOnEditClick(onEditClick);
        view.setIsEditing(isEditing);
    }

    /**
     * A previous model of another class forces a full bind. Otherwise only callbacks whose
     * presence changed, or a different flag, are set.
     */
    @Override
    public void bind(RegionHeaderView view, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof RegionSettingsRegionsHeaderViewModel)) {
            bind(view);
            return;
        }
        RegionSettingsRegionsHeaderViewModel that = (RegionSettingsRegionsHeaderViewModel) previousModel;
        super.bind(view);
        if ((onEditButtonDrawn == null) != (that.onEditButtonDrawn == null)) {
            view.setOnEditButtonDrawn(onEditButtonDrawn);
        }
        if ((onEditClick == null) != (that.onEditClick == null)) {
            view.setOnEditClick(onEditClick);
        }
        // Null-safe flag comparison: a previous null and a new FALSE count as a change and call
        // setIsEditing.
        if (isEditing != null ? !isEditing.equals(that.isEditing) : that.isEditing != null) {
            view.setIsEditing(isEditing);
        }
    }

    @Override
    public RegionHeaderView buildView(ViewGroup parent) {
        RegionHeaderView v = new RegionHeaderView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(RegionHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      RegionHeaderView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public RegionSettingsRegionsHeaderViewModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation lets the base class reject the change if this model was already added to a
     * controller.
     */
    public RegionSettingsRegionsHeaderViewModel setIsEditing(Boolean isEditing) {
        onMutation();
        this.isEditing = isEditing;
        return this;
    }

    public RegionSettingsRegionsHeaderViewModel setOnEditButtonDrawn(
      Function4<? super Float, ? super Float, ? super Integer, ? super Integer, Unit> onEditButtonDrawn) {
        onMutation();
        this.onEditButtonDrawn = onEditButtonDrawn;
        return this;
    }

    public RegionSettingsRegionsHeaderViewModel setOnEditClick(Function0<Unit> onEditClick) {
        onMutation();
        this.onEditClick = onEditClick;
        return this;
    }

    /**
     * Clears both callbacks so a recycled view drops them. The editing flag is left as bound.
     */
    @Override
    public void unbind(RegionHeaderView view) {
        super.unbind(view);
        view.setOnEditClick(null);
        view.setOnEditButtonDrawn(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RegionSettingsRegionsHeaderViewModel)) return false;
        if (!super.equals(o)) return false;
        RegionSettingsRegionsHeaderViewModel that = (RegionSettingsRegionsHeaderViewModel) o;
        // Same null-safe rule as the partial bind, so equality and rebinding agree on what counts
        // as a change.
        if (isEditing != null ? !isEditing.equals(that.isEditing) : that.isEditing != null)
            return false;
        if ((onEditClick == null) != (that.onEditClick == null)) return false;
        return (onEditButtonDrawn == null) == (that.onEditButtonDrawn == null);
    }

    @Override
    public int hashCode() {
        // super's hash scaled by 31^5
        int result = super.hashCode() * 28629151;
        // Boolean.hashCode gives 1231 for true and 1237 for false, with 0 for null, and the two
        // lines below scale it by 31 twice.
        result = result + (isEditing != null ? isEditing.hashCode() : 0);
        result = 31 * result + (onEditClick != null ? 1 : 0);
        result = 31 * result + (onEditButtonDrawn != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RegionSettingsRegionsHeaderViewModel_{"
          + "isEditing_Boolean=" + isEditing
          + "}"
          + super.toString();
    }

    @Override
    public void addTo(EpoxyController diff) {
        super.addTo(diff);
        addWithDebugValidation(diff);
    }
}
