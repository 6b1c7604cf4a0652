/*
 * Chained setters that HeaderViewModel implements, for ids and bindAction.
 */
package app.epoxy;

import action.ui.ActionUIModel;

public interface HeaderViewModelBuilder {

  HeaderViewModelBuilder setIds(Number... param0);

  HeaderViewModelBuilder setBindAction(ActionUIModel actionUIModel);
}
