/*
 * Base for the data binding of the device-status information layout: it keeps the text and click
 * listener that the subclass setters store, exposes them through getters, and offers static
 * factories. Every inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, whose result for this layout ID is cast to this type.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import nl.mivemex.R;

public abstract class ViewDeviceStatusInformationBinding extends ViewDataBinding {

    /**
     * Written by the subclass setClickListener and read on each pass of its executeBindings().
     */
    protected View.OnClickListener mClickListener;

    /**
     * Written by the subclass setText; executeBindings() copies it into the TextView.
     */
    protected String mText;

    protected ViewDeviceStatusInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Returns the stored value, which can be newer than what the TextView shows until the next
     * executeBindings() runs.
     */
    @Nullable
    public String getText() {
        return mText;
    }

    /**
     * Returns the listener as last set, even before a rebind has applied it to the view.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ViewDeviceStatusInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() instead. Every factory here uses the same
        // layout ID, and the IDs must stay equal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds only if the binding created for this layout ID is a subclass of this type.
     */
    @NonNull
    @Deprecated
    public static ViewDeviceStatusInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ViewDeviceStatusInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_device_status_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDeviceStatusInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root with no attach leaves the new view unattached and without parent layout
        // params.
        return (ViewDeviceStatusInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_device_status_information, null, false, bindingComponent);
    }
    @NonNull
    public static ViewDeviceStatusInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusInformationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating; the view must come from this
        // same layout.
        return (ViewDeviceStatusInformationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_device_status_information);
    }

}
