package app.epoxy;

import K7.a_2;

import action.ui.ActionUIModel;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import x7.z_2;

public class AnonymousCrimeViewModel extends EpoxyModel<ActionMessagesAnonymousCrimeView>
    implements GeneratedModel<ActionMessagesAnonymousCrimeView>, AnonymousCrimeViewModelBuilder {
  /**
   * Only bit 0 is read; it records setBindAction.
   */
  private final BitSet flags = new BitSet(2);
  private ActionUIModel bindAction;
  private a_2<z_2> onButtonClick = null;

  @Override
  protected int B() {
    // The view is built in code by A, not from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void x(ActionMessagesAnonymousCrimeView view) {
    super.x(view);
    view.bindAction(bindAction);
    view.setOnButtonClick(onButtonClick);
  }

  @Override
  public void y(ActionMessagesAnonymousCrimeView view, EpoxyModel previousModel) {
    // A different model type gives no basis for diffing, so everything is bound.
    if (!(previousModel instanceof AnonymousCrimeViewModel)) {
      x(view);
      return;
    }
    AnonymousCrimeViewModel that = (AnonymousCrimeViewModel) previousModel;
    super.x(view);
    if ((bindAction != null ? !bindAction.equals(that.bindAction) : that.bindAction != null)) {
      view.bindAction(bindAction);
    }
    // The listener is compared only by null-ness. Replacing one non-null listener with another
    // does not rebind it.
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
    N();
    this.bindAction = bindAction;
    return this;
  }

  @Override
  public ActionMessagesAnonymousCrimeView A(ViewGroup parent) {
    ActionMessagesAnonymousCrimeView view = new ActionMessagesAnonymousCrimeView(parent.getContext());
    // Full width, height wrapping the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void e(ActionMessagesAnonymousCrimeView object, int position) {
    U("The model was changed during the bind call.", position);
  }

  @Override
  public void r(EpoxyViewHolder holder, ActionMessagesAnonymousCrimeView object, int position) {
    U("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AnonymousCrimeViewModel I(long id) {
    super.I(id);
    return this;
  }

  @Override
  public AnonymousCrimeViewModel setIds(Number... ids) {
    super.J(ids);
    return this;
  }

  @Override
  public AnonymousCrimeViewModel setOnButtonClick(a_2<z_2> onButtonClick) {
    // The listener is optional and sets no flag bit.
    N();
    this.onButtonClick = onButtonClick;
    return this;
  }

  @Override
  protected int F() {
    return 0;
  }

  @Override
  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  public void v(EpoxyController controller) {
    super.v(controller);
    w(controller);
    // bindAction is checked after super.v and w have run.
    if (!flags.get(0)) {
      throw new IllegalStateException("A value is required for bindAction");
    }
  }

  @Override
  public int E(int width, int offset, int totalSpanCount) {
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
    if (!super.equals(o)) {
        return false;
    }
    AnonymousCrimeViewModel that = (AnonymousCrimeViewModel) o;
    if ((bindAction != null ? !bindAction.equals(that.bindAction) : that.bindAction != null)) {
      return false;
    }
    // The listener counts only by null-ness, matching y and hashCode.
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (bindAction != null ? bindAction.hashCode() : 0);
    // The listener contributes only 1 or 0, keeping hashCode consistent with equals.
    result = 31 * result + (onButtonClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out.
    return "ActionMessagesAnonymousCrimeViewModel_{"
        + "bindAction_ActionUIModel=" + bindAction
        + "}"
        + super.toString();
  }

  @Override
  public void T(ActionMessagesAnonymousCrimeView object) {
    super.T(object);
    // After super.T, the view keeps no listener from this model.
    object.setOnButtonClick(null);
  }
}
