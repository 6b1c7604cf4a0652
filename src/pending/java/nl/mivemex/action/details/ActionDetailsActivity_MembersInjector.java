package nl.mivemex.action.details;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import q5.g_2;

import rb.b_2;

/**
 * Static setters that write already-built dependencies directly into the activity's fields. No
 * value is checked, so a null is stored unchanged.
 */
public final class ActionDetailsActivity_MembersInjector implements K6.a_2<ActionDetailsActivity> {
  public static void injectEasyImage(ActionDetailsActivity instance, b_2 easyImage) {
    instance.easyImage = easyImage;
  }

  public static void injectMarkyMark(ActionDetailsActivity instance, g_2<View> markyMark) {
    instance.markyMark = markyMark;
  }

  public static void injectNavigator(ActionDetailsActivity instance, ActionHandler navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(ActionDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
