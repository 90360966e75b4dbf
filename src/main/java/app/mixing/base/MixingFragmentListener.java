/*
 * Declares the callback through which a MixingFragment is handed to its listener.
 */
package app.mixing.base;

import com.taldarel.ejuicemasterdiy.view.mixing.MixingFragment;

public interface MixingFragmentListener {

    public void attachFragment(MixingFragment fragment);

}
