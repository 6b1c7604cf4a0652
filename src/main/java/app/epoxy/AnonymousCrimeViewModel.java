/*
 * Describes one list item for an Epoxy controller. buildView creates an
 * ActionMessagesAnonymousCrimeView in code, and bind passes it a required ActionUIModel and an
 * optional click callback. Setters store values and return the model for chaining, and addTo
 * throws if bindAction was never set. When bind is given a previous model of the same class, it
 * updates only the properties that differ, using the same comparison as equals and hashCode.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;

import action.ui.ActionUIModel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;

public class AnonymousCrimeViewModel extends EpoxyModel<ActionMessagesAnonymousCrimeView>
    implements GeneratedModel<ActionMessagesAnonymousCrimeView>, AnonymousCrimeViewModelBuilder {
  /**
   * Bit 0 is set by setBindAction and read by addTo.
   */
  private final BitSet flags = new BitSet(2);
  private ActionUIModel bindAction;
  /**
   * Optional: null means the view gets no click callback, and unbind puts it back to null.
   */
  private Function0<Unit> onButtonClick = null;

  @Override
  protected int getDefaultLayout() {
    // The view is built in code by buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(ActionMessagesAnonymousCrimeView view) {
    super.bind(view);
    view.bindAction(bindAction);
    view.setOnButtonClick(onButtonClick);
  }

  @Override
  public void bind(ActionMessagesAnonymousCrimeView view, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every property is
    // bound in full.
    if (!(previousModel instanceof AnonymousCrimeViewModel)) {
      bind(view);
      return;
    }
    AnonymousCrimeViewModel that = (AnonymousCrimeViewModel) previousModel;
    super.bind(view);
    // This comparison is null-safe: the view is rebound only when the two ActionUIModel values
    // differ by equals.
    if ((bindAction != null ? !bindAction.equals(that.bindAction) : that.bindAction != null)) {
      view.bindAction(bindAction);
    }
    // The callback is pushed only when it switches between null and non-null, so with two non-null
    // callbacks the view keeps the one it already has.
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      view.setOnButtonClick(onButtonClick);
    }
  }

  @Override
  public AnonymousCrimeViewModel setBindAction(ActionUIModel bindAction) {
    if (bindAction == null) {
      throw new IllegalArgumentException("bindAction cannot be null");
    }
    flags.set(0);
    // onMutation runs before the field changes, so Epoxy can refuse the edit while the old value
    // is still in place.
    onMutation();
    this.bindAction = bindAction;
    return this;
  }

  @Override
  public ActionMessagesAnonymousCrimeView buildView(ViewGroup parent) {
    ActionMessagesAnonymousCrimeView view = new ActionMessagesAnonymousCrimeView(parent.getContext());
    // The width fills the parent and the height follows the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ActionMessagesAnonymousCrimeView object, int position) {
    // Epoxy compares the model's current state with its state when it was added, so hashCode has
    // to cover every field that bind uses.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ActionMessagesAnonymousCrimeView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AnonymousCrimeViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AnonymousCrimeViewModel setIds(Number... ids) {
    // The base class combines the numbers into the model's single id.
    super.id(ids);
    return this;
  }

  @Override
  public AnonymousCrimeViewModel setOnButtonClick(Function0<Unit> onButtonClick) {
    onMutation();
    this.onButtonClick = onButtonClick;
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // bindAction is checked after super.addTo and addWithDebugValidation have run.
    if (!flags.get(0)) {
      throw new IllegalStateException("A value is required for bindAction");
    }
  }

  @Override
  public int getSpanSize(int width, int offset, int totalSpanCount) {
      // Returns the width argument unchanged.
      return width;
   }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AnonymousCrimeViewModel)) {
      return false;
    }
    // The base class's own equality is checked before this model's fields.
    if (!super.equals(o)) {
        return false;
    }
    AnonymousCrimeViewModel that = (AnonymousCrimeViewModel) o;
    if ((bindAction != null ? !bindAction.equals(that.bindAction) : that.bindAction != null)) {
      return false;
    }
    // The listener counts only by null-ness, matching the diffing bind and hashCode.
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Example: with base hash h, bindAction hash b and a callback set, the result is (h*28629151 +
    // b)*31 + 1, and int overflow wraps.
    result = result + (bindAction != null ? bindAction.hashCode() : 0);
    result = 31 * result + (onButtonClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints bindAction only and leaves out the click callback.
    return "ActionMessagesAnonymousCrimeViewModel_{"
        + "bindAction_ActionUIModel=" + bindAction
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ActionMessagesAnonymousCrimeView object) {
    super.unbind(object);
    // After super.unbind, the view keeps no listener from this model.
    object.setOnButtonClick(null);
  }
}
