/*
 * Declares the single method that injects a LinkAccountActivity.
 */
package nl.mivemex.account.link;

public interface LinkAccountActivityInjector
{
    void injectLinkAccountActivity(LinkAccountActivity linkAccountActivity);
}
