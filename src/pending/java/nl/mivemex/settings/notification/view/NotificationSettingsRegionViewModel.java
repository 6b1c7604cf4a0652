package nl.mivemex.settings.notification.view;

import K7.l_2;

import android.view.ViewGroup;

import com.airbnb.epoxy.A_2;
import com.airbnb.epoxy.N_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.t_2;

import java.util.BitSet;

import x7.z_2;

/**
 * Row model for NotificationRegionView. Text is required; checked defaults to false and onChecked
 * to null.
 */
public class NotificationSettingsRegionViewModel extends t_2<NotificationRegionView>
        implements A_2<NotificationRegionView>,
        NotificationSettingsRegionModelBuilder {

    /**
     * Only bit 1 is used; it records that text was given through text or textRes.
     */
    private final BitSet setAttributes = new BitSet(3);
    private boolean checked = false;
    private N_2 textData = new N_2();
    private l_2<? super Boolean, z_2> onChecked = null;

    @Override
    public void x(NotificationRegionView view) {
        super.x(view);
        view.setOnChecked(onChecked);
        view.setChecked(checked);
        view.setText(textData.e(view.getContext()));
    }

    @Override
    public void y(NotificationRegionView view, t_2 previousModel) {
        if (!(previousModel instanceof NotificationSettingsRegionViewModel)) {
            x(view);
            return;
        }
        NotificationSettingsRegionViewModel that = (NotificationSettingsRegionViewModel) previousModel;
        super.x(view);

        // Listeners are compared only by null-ness, as in equals and hashCode.
        if ((onChecked == null) != (that.onChecked == null)) {
            view.setOnChecked(onChecked);
        }

        if (checked != that.checked) {
            view.setChecked(checked);
        }

        if (this.textData != null ? !this.textData.equals(that.textData) : that.textData != null) {
            view.setText(this.textData.e(view.getContext()));
        }
    }

    @Override
    public NotificationSettingsRegionViewModel I(long id) {
        super.I(id);
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel ids(Number... ids) {
        super.J(ids);
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel onCheckedChanged(l_2<? super Boolean, z_2> onChecked) {
        N();
        this.onChecked = onChecked;
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel checked(boolean checked) {
        N();
        this.checked = checked;
        return this;
    }

    @Override
    public NotificationSettingsRegionViewModel text(CharSequence text) {
        N();
        // The bit is set before the null check; a null text throws and leaves textData unchanged.
        this.setAttributes.set(1);
        if (text == null) {
            throw new IllegalArgumentException("text cannot be null");
        }
        this.textData.d(text);
        return this;
    }

    public NotificationSettingsRegionViewModel textRes(int text) {
        N();
        // textRes also satisfies the required-text rule checked in v.
        this.setAttributes.set(1);
        this.textData.b(text);
        return this;
    }

    @Override
    public void T(NotificationRegionView view) {
        super.T(view);
        // Drops the listener set while binding, so the view holds no reference to it afterwards.
        view.setOnChecked(null);
    }

    @Override
    public NotificationRegionView A(ViewGroup parent) {
        // The view is built in code at full width and wrapped height, which is why B() has no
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
    protected int B() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int E(int totalSpanCount, int position, int itemCount) {
        // Always spans every column, whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    protected int F() {
        return 0;
    }

    @Override
    public void v(o_2 holder) {
        super.v(holder);
        w(holder);
        // Fails when neither text nor textRes has been called on this model.
        if (!setAttributes.get(1)) {
            throw new IllegalStateException("A value is required for setText");
        }
    }

    @Override
    public void r(com.airbnb.epoxy.z_2 ctx, NotificationRegionView obj, int position) {
        U("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void e(NotificationRegionView obj, int position) {
        U("The model was changed during the bind call.", position);
    }
}
