/*
 * Chained setters that AnonymousCrimeViewModel implements, each returning the builder: ids,
 * bindAction and the click callback.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;

import action.ui.ActionUIModel;

import kotlin.Unit;

public interface AnonymousCrimeViewModelBuilder {

  AnonymousCrimeViewModelBuilder setIds(Number... param0);

  AnonymousCrimeViewModelBuilder setBindAction(ActionUIModel actionUIModel);

  AnonymousCrimeViewModelBuilder setOnButtonClick(Function0<Unit> function0);
}
