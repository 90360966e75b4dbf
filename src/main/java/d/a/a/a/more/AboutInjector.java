package d.a.a.a.more;

import com.taldarel.ejuicemasterdiy.view.more.AboutFragment;

/**
 * Entry point the fragment's component implements so the About screen can receive its
 * dependencies.
 */
public interface AboutInjector
{
    void injectAboutFragment(AboutFragment aboutFragment);
}
