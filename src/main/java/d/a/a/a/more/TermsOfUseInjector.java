/*
 * Component contract that injects dependencies into a TermsOfUseFragment instance.
 */
package d.a.a.a.more;

import com.taldarel.ejuicemasterdiy.view.more.TermsOfUseFragment;

public interface TermsOfUseInjector
{
    /**
     * Called by TermsOfUseFragmentBase.inject on first attach.
     */
    void injectTermsOfUseFragment(TermsOfUseFragment termsOfUseFragment);
}
