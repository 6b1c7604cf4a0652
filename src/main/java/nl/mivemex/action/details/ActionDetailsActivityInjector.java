/*
 * Declares the single method that injects an ActionDetailsActivity.
 */
package nl.mivemex.action.details;

public interface ActionDetailsActivityInjector
{
    void injectActionDetailsActivity(ActionDetailsActivity actionDetailsActivity);
}
