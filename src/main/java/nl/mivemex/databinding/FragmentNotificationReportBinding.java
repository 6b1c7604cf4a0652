/*
 * Declares the base binding for the notification report layout. It holds the toolbar, texts,
 * message input, submit button and content container, plus the NotificationReportViewModel that a
 * subclass receives through setViewModel. Each static factory goes through ViewDataBinding with
 * this layout's resource id. The plain overloads use DataBindingUtil's default component, and the
 * deprecated ones take a component explicitly.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.mivemex.R;

import notificationreport.NotificationReportViewModel;

public abstract class FragmentNotificationReportBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final TextView descriptionText;
    public final EditText messageInput;
    public final Button submitButton;
    public final TextView titleText;
    protected NotificationReportViewModel mViewModel;
    public final View separator;
    public final TextView statusText;
    public final Toolbar toolbar;

    /**
     * localFieldCount is the number of observed fields the subclass uses; the views arrive already
     * resolved from the inflated tree.
     */
    protected FragmentNotificationReportBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, Button submitButton, TextView descriptionText, EditText messageInput, LinearLayout contentLayout, Toolbar toolbar, TextView statusText, View separator) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.messageInput = messageInput;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.separator = separator;
    }

    @Deprecated
    public static FragmentNotificationReportBinding bindWithComponent(View view, Object bindingComponent) {
        // ViewDataBinding.bind creates the binding registered for this layout id on an existing
        // view, and the cast holds only if that binding extends this class.
        return (FragmentNotificationReportBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_notification_report);
    }

    public static FragmentNotificationReportBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNotificationReportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationReportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding, attaching the view to
        // viewGroup only when attachToParent is true.
        return (FragmentNotificationReportBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_notification_report, viewGroup, attachToParent, bindingComponent);
    }

    public static FragmentNotificationReportBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationReportBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent is given, so the view comes back unattached.
        return (FragmentNotificationReportBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_notification_report, null, false, bindingComponent);
    }

    /**
     * FragmentNotificationReportBindingImpl stores the model in mViewModel, marks a dirty bit and
     * requests a rebind.
     */
    public abstract void setViewModel(NotificationReportViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    public NotificationReportViewModel getViewModel() {
        return mViewModel;
    }
}
