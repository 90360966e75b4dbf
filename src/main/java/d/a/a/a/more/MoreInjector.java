/*
 * Component contract that injects dependencies into a MoreFragment instance.
 */
package d.a.a.a.more;

import com.taldarel.ejuicemasterdiy.view.more.MoreFragment;

public interface MoreInjector
{
    void injectMoreFragment(MoreFragment moreFragment);
}
