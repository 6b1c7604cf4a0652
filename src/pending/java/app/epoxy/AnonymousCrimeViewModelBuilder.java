package app.epoxy;

import K7.a_2;

import action.ui.ActionUIModel;

import x7.z_2;

public interface AnonymousCrimeViewModelBuilder {

  /**
   * Setters return the builder so calls chain.
   */
  AnonymousCrimeViewModelBuilder setIds(Number... param0);

  /**
   * bindAction is required before the model is added to a controller.
   */
  AnonymousCrimeViewModelBuilder setBindAction(ActionUIModel actionUIModel);

  AnonymousCrimeViewModelBuilder setOnButtonClick(a_2<z_2> function0);
}
