/*
 * Forwards a click to one of seven callbacks on a MoreAdapter's listener, with kind choosing
 * which; the clicked View is ignored.
 */
package unnamed;

import android.view.View;

import d.a.a.a.more.MoreAdapter;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Valid values are 0 to 6, in the order catalog, wizard, settings, backup, what's new, about,
     * premium; any other value reaches throw null, a NullPointerException.
     */
    public final int kind;
    /**
     * Must be a MoreAdapter; it is cast and its listener read on each click, so the listener
     * current at click time is the one called.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((MoreAdapter) this.target).listener.onCatalogClick();
                return;
            }
            case 1: {
                ((MoreAdapter) this.target).listener.onWizardClick();
                return;
            }
            case 2: {
                ((MoreAdapter) this.target).listener.onSettingsClick();
                return;
            }
            case 3: {
                ((MoreAdapter) this.target).listener.onBackupClick();
                return;
            }
            case 4: {
                ((MoreAdapter) this.target).listener.onWhatsNewClick();
                return;
            }
            case 5: {
                ((MoreAdapter) this.target).listener.onAboutClick();
                return;
            }
            case 6: {
                ((MoreAdapter) this.target).listener.onPremiumClick();
                return;
            }
        }
        throw null;
    }

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
