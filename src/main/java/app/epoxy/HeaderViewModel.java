/*
 * Describes a header item for an Epoxy controller. buildView creates an ActionMessagesHeaderView
 * in code, and bind passes it the one ActionUIModel this model holds. setBindAction must run
 * before addTo, which throws otherwise, and the pre-bind and post-bind checks expect the model to
 * stay unchanged after it is added. When bind is given a previous HeaderViewModel, it calls
 * bindAction only if the value differs by equals.
 */
package app.epoxy;

import action.ui.ActionUIModel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class HeaderViewModel extends EpoxyModel<ActionMessagesHeaderView>
    implements GeneratedModel<ActionMessagesHeaderView>, HeaderViewModelBuilder {
  /**
   * Bit 0 records setBindAction. addTo checks it.
   */
  private final BitSet flags = new BitSet(1);
  private ActionUIModel bindAction;

  @Override
  protected int getDefaultLayout() {
    // The view is built in code by buildView, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(ActionMessagesHeaderView view) {
    super.bind(view);
    view.bindAction(bindAction);
  }

  @Override
  public void bind(ActionMessagesHeaderView view, EpoxyModel previousModel) {
    // A previous model of any other class gets a full bind.
    if (!(previousModel instanceof HeaderViewModel)) {
      bind(view);
      return;
    }
    HeaderViewModel that = (HeaderViewModel) previousModel;
    super.bind(view);
    // This comparison is null-safe, and an equal ActionUIModel leaves the view as it is.
    if ((bindAction != null ? !bindAction.equals(that.bindAction) : that.bindAction != null)) {
      view.bindAction(bindAction);
    }
  }

  @Override
  public HeaderViewModel setBindAction(ActionUIModel bindAction) {
    // A null bindAction is rejected here, so addTo can rely on the flag alone.
    if (bindAction == null) {
      throw new IllegalArgumentException("bindAction cannot be null");
    }
    flags.set(0);
    // onMutation comes before the assignment, so Epoxy can refuse the edit while the old value
    // still stands.
    onMutation();
    this.bindAction = bindAction;
    return this;
  }

  @Override
  public ActionMessagesHeaderView buildView(ViewGroup parent) {
    ActionMessagesHeaderView view = new ActionMessagesHeaderView(parent.getContext());
    // The width fills the parent and the height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ActionMessagesHeaderView object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ActionMessagesHeaderView object, int position) {
    // Epoxy compares the model's current state with its state at addTo, and the message names
    // which window failed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public HeaderViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderViewModel setIds(Number... ids) {
    // The base class combines the numbers into one id.
    super.id(ids);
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
    if (!(o instanceof HeaderViewModel)) {
      return false;
    }
    // Base-class equality is checked before bindAction.
    if (!super.equals(o)) {
        return false;
    }
    HeaderViewModel that = (HeaderViewModel) o;
    if ((bindAction != null ? !bindAction.equals(that.bindAction) : that.bindAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // Example: base hash h and bindAction hash b give h*28629151 + b, and int overflow wraps.
    result = result + (bindAction != null ? bindAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints bindAction followed by the base class's text.
    return "ActionMessagesHeaderViewModel_{"
        + "bindAction_ActionUIModel=" + bindAction
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ActionMessagesHeaderView object) {
    // Nothing else is cleared, since this model sets no listener on the view.
    super.unbind(object);
  }
}
