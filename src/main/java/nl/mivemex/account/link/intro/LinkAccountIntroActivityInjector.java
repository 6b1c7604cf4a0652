/*
 * Declares the single method that injects a LinkAccountIntroActivity.
 */
package nl.mivemex.account.link.intro;

public interface LinkAccountIntroActivityInjector
{
    void injectLinkAccountIntroActivity(LinkAccountIntroActivity linkAccountIntroActivity);
}
