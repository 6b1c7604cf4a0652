/*
 * Maps layout resource ids and root-view tags to data-binding classes for eleven layouts. A static
 * table turns each R.layout id into a local index 1–11. getDataBinder looks up that index, checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding, otherwise throwing. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString turns a binding-variable id into its name. Unknown layout ids give null and
 * unknown tags give 0.
 */
package nl.mivemex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import nl.mivemex.databinding.ActivityUpdateBindingImpl;
import nl.mivemex.databinding.DialogNotificationTestFailedBindingImpl;
import nl.mivemex.databinding.FragmentDeviceStatusBindingImpl;
import nl.mivemex.databinding.FragmentNotificationReportBindingImpl;
import nl.mivemex.databinding.ListItemActionBindingImpl;
import nl.mivemex.databinding.ListItemDboActionBindingImpl;
import nl.mivemex.databinding.ListItemDeviceActionRequiredBindingImpl;
import nl.mivemex.databinding.ViewDeviceStatusHeaderBindingImpl;
import nl.mivemex.databinding.ViewDeviceStatusInformationBindingImpl;
import nl.mivemex.databinding.ViewDeviceStatusItemBindingImpl;
import nl.mivemex.databinding.ViewNotificationOptionItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
   * the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(11);
  static {
    layoutIds.put(R.layout.activity_update, 1);
    layoutIds.put(R.layout.dialog_notification_test_failed, 2);
    layoutIds.put(R.layout.fragment_device_status, 3);
    layoutIds.put(R.layout.fragment_notification_report, 4);
    layoutIds.put(R.layout.list_item_action, 5);
    layoutIds.put(R.layout.list_item_dbo_action, 6);
    layoutIds.put(R.layout.list_item_device_action_required, 7);
    layoutIds.put(R.layout.view_device_status_header, 8);
    layoutIds.put(R.layout.view_device_status_information, 9);
    layoutIds.put(R.layout.view_device_status_item, 10);
    layoutIds.put(R.layout.view_notification_option_item, 11);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is the only dependency listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For example, R.layout.list_item_action gives 5. A layout id not put in the static block
    // gives 0, which skips straight to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only, and a missing tag fails before any
      // layout-specific check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag that differs, such as another layout's tag, throws IllegalArgumentException
          // instead of binding the wrong class to the view.
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_notification_test_failed_0".equals(tag)) {
            return new DialogNotificationTestFailedBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification_test_failed is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_device_status_0".equals(tag)) {
            return new FragmentDeviceStatusBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_status is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_notification_report_0".equals(tag)) {
            return new FragmentNotificationReportBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_report is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/list_item_action_0".equals(tag)) {
            return new ListItemActionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for list_item_action is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/list_item_dbo_action_0".equals(tag)) {
            return new ListItemDboActionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for list_item_dbo_action is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/list_item_device_action_required_0".equals(tag)) {
            return new ListItemDeviceActionRequiredBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for list_item_device_action_required is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/view_device_status_header_0".equals(tag)) {
            return new ViewDeviceStatusHeaderBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_device_status_header is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/view_device_status_information_0".equals(tag)) {
            return new ViewDeviceStatusInformationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_device_status_information is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/view_device_status_item_0".equals(tag)) {
            return new ViewDeviceStatusItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_device_status_item is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/view_notification_option_item_0".equals(tag)) {
            return new ViewNotificationOptionItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_notification_option_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIds, because every case from 1 to 11 either
    // returns a binding or throws.
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array returns null before any table lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped layout id still ends at return null. A null tag on
      // views[0] throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // Maps a root tag such as "layout/list_item_action_0" back to its layout id; 0 if unknown.
    if (tag == null) {
      return 0;
    }
    // A tag not in the map yields null, which is returned as 0 rather than unboxed.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0–9 return null. Ids 4, 5 and 6 all map to "clickListener".
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 10 matches the number of entries put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "icon");
      sKeys.put(3, "enabledState");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "clickListener");
      sKeys.put(6, "clickListener");
      sKeys.put(7, "text");
      sKeys.put(8, "label");
      sKeys.put(9, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag literals checked in getDataBinder, or getLayoutId and getDataBinder
     * will disagree about the same layout.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout/dialog_notification_test_failed_0", R.layout.dialog_notification_test_failed);
      sKeys.put("layout/fragment_device_status_0", R.layout.fragment_device_status);
      sKeys.put("layout/fragment_notification_report_0", R.layout.fragment_notification_report);
      sKeys.put("layout/list_item_action_0", R.layout.list_item_action);
      sKeys.put("layout/list_item_dbo_action_0", R.layout.list_item_dbo_action);
      sKeys.put("layout/list_item_device_action_required_0", R.layout.list_item_device_action_required);
      sKeys.put("layout/view_device_status_header_0", R.layout.view_device_status_header);
      sKeys.put("layout/view_device_status_information_0", R.layout.view_device_status_information);
      sKeys.put("layout/view_device_status_item_0", R.layout.view_device_status_item);
      sKeys.put("layout/view_notification_option_item_0", R.layout.view_notification_option_item);
    }
  }
}
