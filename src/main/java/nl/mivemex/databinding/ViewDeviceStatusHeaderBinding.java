package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import nl.mivemex.R;

/**
 * Base for the header binding. It holds the information button and the two values that the subclass setters
 * store for the next rebind.
 */
public abstract class ViewDeviceStatusHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton information;

    /**
     * Written by setClickListener in the subclass and read on each pass of executeBindings() there.
     */
    protected View.OnClickListener mClickListener;

    protected String mText;

    protected ViewDeviceStatusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton information
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.information = information;
    }

    public abstract void setText(@Nullable String text);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() in its place. All six factories use the
        // same layout ID, and it must stay identical across them.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the returned binding is of another type.
        return (ViewDeviceStatusHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_device_status_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ViewDeviceStatusHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_device_status_header, null, false, bindingComponent);
    }
    @NonNull
    public static ViewDeviceStatusHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // This fails with ClassCastException if the result is not this binding type.
        return (ViewDeviceStatusHeaderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_device_status_header);
    }

}
