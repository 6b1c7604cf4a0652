/*
 * Both inflate overloads end in bind, which looks the version list up by id under the given root
 * and either wraps root and list or throws with the name of the absent id.
 */
package com.jalsanix.utility.bouncer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import nl.mivemex.R;

/**
 * View binding for activity_feature_notifier_debug: the list of version notices.
 */
public final class ActivityFeatureNotifierDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView versionList;

  private ActivityFeatureNotifierDebugBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView versionList) {
    this.rootView = rootView;
    this.versionList = versionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureNotifierDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureNotifierDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attachToParent then adds the view
    // by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feature_notifier_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureNotifierDebugBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    // Labelled block: break skips the return and falls to the error path with id still holding the
    // id that was not found.
    missingId: {
      id = R.id.version_list;
      RecyclerView versionList = ViewBindings.findChildViewById(rootView, id);
      if (versionList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityFeatureNotifierDebugBinding((FrameLayout) rootView, versionList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
