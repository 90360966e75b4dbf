/*
 * Supplies a three-segment control with its labels and with the selected segment derived from the
 * stored "KEY_MIX_WITH" integer.
 */
package app.settings.mix;

import com.taldarel.ejuicemasterdiy.view.component.SegmentButtonView;

import app.preferences.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class MixUnitSegmentSource implements SegmentButtonView.SegmentAdapter {
   public final PreferenceStore preferenceManager;

   @Override
   public int getCount() {
      return 3;
   }

   @Override
   public String getLabel(int position) {
      String str;
      switch(position) {
      case 0:
         str = "Grams";
         break;
      case 1:
         str = "Milliliters";
         break;
      // Any position other than 0 or 1 is labelled "Both".
      default:
         str = "Both";
      }

      return str;
   }

   @Override
   public int getSelectedIndex() {
      // stored values 1, 2 and 3 map to segments 0, 1 and 2
      byte index;
      // A missing key defaults to 3, and any stored value other than 1 or 2 also selects segment
      // 2, "Both". This numbering matches the values MixUnitSelectionListener passes to
      // setMixWith.
      switch(this.preferenceManager.prefs.getInt("KEY_MIX_WITH", 3)) {
      case 1:
         index = 0;
         break;
      case 2:
         index = 1;
         break;
      default:
         index = 2;
      }

      return index;
   }

   public MixUnitSegmentSource(PreferenceStore preferenceManager) {
      super();
      Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
      this.preferenceManager = preferenceManager;
   }
}
