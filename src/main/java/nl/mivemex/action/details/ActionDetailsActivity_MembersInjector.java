/*
 * Assigns injected dependencies directly to ActionDetailsActivity's fields, with one static method
 * per field, covering the image picker, markdown renderer, action handler and view-model factory.
 * Each call overwrites the previous value. The fields must be reachable from this package.
 */
package nl.mivemex.action.details;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.m2mobi.markymark.MarkyMark;

import pl.aprilapps.easyphotopicker.EasyImage;

public final class ActionDetailsActivity_MembersInjector {
  public static void injectEasyImage(ActionDetailsActivity instance, EasyImage easyImage) {
    instance.easyImage = easyImage;
  }

  public static void injectMarkyMark(ActionDetailsActivity instance, MarkyMark<View> markyMark) {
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
