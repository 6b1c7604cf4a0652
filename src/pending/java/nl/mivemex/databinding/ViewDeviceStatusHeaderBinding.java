package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

/**
 * Base for the header binding. It holds the button and the two values that the subclass setters
 * store for the next rebind.
 */
public abstract class ViewDeviceStatusHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton button;

    /**
     * Written by setClickListener in the subclass and read on each pass of m() there.
     */
    protected View.OnClickListener mClickListener;

    protected String mText;

    protected ViewDeviceStatusHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setText(@Nullable String text);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass f_2.d() in its place. All six factories use the
        // same layout ID, and it must stay identical across them.
        return inflate(inflater, root, attachToRoot, f_2.d());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the returned binding is of another type.
        return (ViewDeviceStatusHeaderBinding)w(inflater, 2131558581, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, f_2.d());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ViewDeviceStatusHeaderBinding)w(inflater, 2131558581, null, false, bindingComponent);
    }
    @NonNull
    public static ViewDeviceStatusHeaderBinding bind(@NonNull View view) {
        return bind(view, f_2.d());
    }
    @NonNull
    @Deprecated
    public static ViewDeviceStatusHeaderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // This fails with ClassCastException if the result is not this binding type.
        return (ViewDeviceStatusHeaderBinding)k(bindingComponent, view, 2131558581);
    }

}
