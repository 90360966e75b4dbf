/*
 * Turns a selected segment into a mix-unit value for the preference store, using the inverse of
 * MixUnitSegmentSource's mapping.
 */
package app.settings.mix;

import com.taldarel.ejuicemasterdiy.view.component.SegmentButtonView;

import app.preferences.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class MixUnitSelectionListener implements SegmentButtonView.SegmentListener {
   public final PreferenceStore preferenceManager;

   @Override
   public void onSegmentSelected(int position) {
      // Segment 0 stores 1 and segment 1 stores 2, the values MixUnitSegmentSource maps back to
      // those same segments.
      switch(position) {
      case 0:
         this.preferenceManager.setMixWith(1);
         break;
      case 1:
         this.preferenceManager.setMixWith(2);
         break;
      default:
         // Any other position, including an out-of-range one, stores 3.
         this.preferenceManager.setMixWith(3);
      }

   }

   public MixUnitSelectionListener(PreferenceStore preferenceManager) {
      super();
      Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
      this.preferenceManager = preferenceManager;
   }
}
