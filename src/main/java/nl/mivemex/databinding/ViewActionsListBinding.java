/*
 * Gives typed access to the list, add button, containers, empty text and refresh layout of the
 * actions-list layout. Unlike the other bindings, inflate() inflates the layout straight into the
 * given parent and binds the parent itself, so the parent becomes the root. bind() looks up six
 * views by ID and throws on the first missing one. The constructor stores the two containers under
 * two field names each.
 */
package nl.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

public final class ViewActionsListBinding implements ViewBinding {

    /**
     * Typed as plain View because the root is whatever parent was passed in, not a view from the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView actionsList;

    @NonNull
    public final Button addButton;

    /**
     * Holds the view found by R.id.actions_list_loading_view, the same object as
     * actionsListLoadingView.
     */
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final LinearLayout actionsListLoadingView;

    /**
     * Holds the view found by R.id.actions_list_message_container, the same object as
     * actionsListMessageContainer.
     */
    @NonNull
    public final LinearLayout emptyContainer;
    @NonNull
    public final LinearLayout actionsListMessageContainer;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Six views fill eight fields: the constructor copies two of the arguments into a second field
     * each.
     */
    private ViewActionsListBinding(@NonNull View rootView, @NonNull LinearLayout emptyContainer,
            @NonNull Button addButton, @NonNull LinearLayout contentContainer,
            @NonNull TextView emptyText, @NonNull RecyclerView actionsList,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        // Both fields refer to one view object, so a change made through either name shows in the
        // other.
        this.actionsListMessageContainer = emptyContainer;
        this.addButton = addButton;
        this.contentContainer = contentContainer;
        // Same sharing as above: contentContainer and actionsListLoadingView are one view.
        this.actionsListLoadingView = contentContainer;
        this.emptyText = emptyText;
        this.actionsList = actionsList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ViewActionsListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent becomes the binding's root, so a null parent fails early with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so there is no attach
        // flag and no separate root view to return.
        inflater.inflate(R.layout.view_actions_list, parent);
        // Binds parent, so the lookups search the views just added under it.
        return bind(parent);
    }

    @NonNull
    public static ViewActionsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each failed lookup breaks out with id at the missing view; the block order sets
            // which ID is reported when several are absent.
            id = R.id.actions_list_message_container;
            LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.actions_list_add_button;
            Button addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.actions_list_loading_view;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.actions_list_empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.actions_list_recycler_view;
            RecyclerView actionsList = ViewBindings.findChildViewById(rootView, id);
            if (actionsList == null) {
                break missingId;
            }

            id = R.id.actions_list_refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // No cast is needed here because the root field is a plain View.
            return new ViewActionsListBinding(rootView, emptyContainer, addButton, contentContainer,
                    emptyText, actionsList, refreshLayout);
        }
        // Turns the missing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
