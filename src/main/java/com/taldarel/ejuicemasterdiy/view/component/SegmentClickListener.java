/*
 * Handles a click on one segment: forwards that segment's index to the owning view's listener, if
 * one is set, then rebuilds all segments so the highlight follows the adapter's current selection.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.view.View;

public final class SegmentClickListener implements View.OnClickListener {
   public final int index;
   public final SegmentButtonView segmentView;

   public SegmentClickListener(int index, SegmentButtonView segmentView, int selectedColor, int defaultColor) {
      this.index = index;
      this.segmentView = segmentView;
   }

   @Override
   public final void onClick(View view) {
      SegmentButtonView buttonView = this.segmentView;
      int selectedIndex = this.index;
      SegmentButtonView.SegmentListener segmentListener = buttonView.listener;
      if (segmentListener != null) {
         segmentListener.onSegmentSelected(selectedIndex);
      }

      // Rebuild comes after the callback so the listener can update the adapter's selected index
      // first; it also replaces the clicked view itself.
      buttonView.rebuildSegments();
   }
}
