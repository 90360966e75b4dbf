/*
 * Draws a row of equal-width, clickable text segments whose count, labels and selected index come
 * from a SegmentAdapter. rebuildSegments discards all children and recreates them, styling the
 * selected index with accent colors and the rest with primary colors. Each segment's click reports
 * its index to the SegmentListener and then rebuilds, so the highlight moves only if the listener
 * changes what the adapter returns from getSelectedIndex. Setting an adapter triggers a rebuild;
 * setting a listener does not.
 */
package com.taldarel.ejuicemasterdiy.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;

import app.development.AppUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class SegmentButtonView extends LinearLayout {
   /**
    * Read on every rebuild; while it is null, rebuildSegments leaves the view empty.
    */
   public SegmentButtonView.SegmentAdapter adapter;
   public SegmentButtonView.SegmentListener listener;
   /**
    * Gap between segments and inner padding, converted once from 16 dp and 8 dp in the
    * constructor.
    */
   public final int margin;
   public final int padding;

   public SegmentButtonView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.margin = AppUtilsKt.scaleByDensityDpi(16, context);
      this.padding = AppUtilsKt.scaleByDensityDpi(8, context);
   }

   /**
    * Works in three passes over the indices: create and style each TextView, assign weighted
    * layout params, then add them to this layout in index order.
    */
   public final void rebuildSegments() {
      this.removeAllViews();
      if (this.adapter != null) {
         int count = this.adapter.getCount();
         Context context = this.getContext();
         // Index 0 of the array is the text color for the selected segment and index 1 for the
         // others; a missing attribute falls back to 0.
         TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{R.attr.colorTextOnAccentColor, R.attr.colorTextPrimary});
         int selectedColor = attributes.getColor(0, 0);
         int defaultColor = attributes.getColor(1, 0);
         // Segment indices from 0 until count
         IntProgression indices;
         // A count of 0 or less gives an empty range (count 0 gives 0..-1), so no segments are
         // added; count 3 gives indices 0, 1 and 2.
         if (count <= Integer.MIN_VALUE) {
            indices = IntRange.Companion.getEMPTY();
         } else {
            indices = new IntRange(0, count - 1);
         }
         ArrayList<TextView> segments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
         IntIterator indexIterator = indices.iterator();

         int index;
         while(indexIterator.hasNext()) {
            index = indexIterator.nextInt();
            TextView segment = new TextView(this.getContext());
            // 17 is Gravity.CENTER, centering the label both horizontally and vertically.
            segment.setGravity(17);
            segment.setClickable(true);
            segment.setPadding(this.padding, this.padding, this.padding, this.padding);
            SegmentButtonView.SegmentAdapter labelAdapter = this.adapter;
            segment.setText((CharSequence)(labelAdapter != null ? labelAdapter.getLabel(index) : null));
            // Each listener captures its own index; the selection itself is changed only through
            // the adapter, seen on the next rebuild.
            segment.setOnClickListener(new SegmentClickListener(index, this, selectedColor, defaultColor));
            SegmentButtonView.SegmentAdapter selectionAdapter = this.adapter;
            Triple<Integer, Integer, Integer> segmentStyle;
            // Only the segment whose index equals getSelectedIndex gets the accent style; an
            // out-of-range selected index leaves every segment in the default style.
            if (selectionAdapter != null && index == selectionAdapter.getSelectedIndex()) {
               segmentStyle = new Triple<>(selectedColor, R.style.TextItemStrong, R.drawable.round_bg_24_accent_ripple);
            } else {
               segmentStyle = new Triple<>(defaultColor, R.style.TextItem, R.drawable.round_bg_24_primary_ripple);
            }

            int textColor = segmentStyle.getFirst().intValue();
            int textAppearance = segmentStyle.getSecond().intValue();
            int background = segmentStyle.getThird().intValue();
            segment.setTextAppearance(textAppearance);
            // Text color is set after the text appearance so the theme color overrides any color
            // the style carries.
            segment.setTextColor(textColor);
            Context segmentContext = this.getContext();
            segment.setBackground(segmentContext.getDrawable(background));
            segments.add(segment);
         }

         Iterable<TextView> segmentViews = segments;
         ArrayList<TextView> laidOutSegments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(segmentViews, 10));
         Iterator<TextView> segmentIterator = segmentViews.iterator();

         LayoutParams params;
         while(segmentIterator.hasNext()) {
            TextView segment = segmentIterator.next();
            // Zero width with weight 1 and WRAP_CONTENT height (-2) splits the row width evenly
            // among segments.
            params = new LayoutParams(0, -2, 1.0F);
            // Every segment but the last gets a start margin of margin pixels; the last is found
            // by comparing with the final element of segments.
            if (!Intrinsics.areEqual(segment, CollectionsKt.last(segments))) {
               params.setMarginStart(this.margin);
            }

            segment.setLayoutParams(params);
            laidOutSegments.add(segment);
         }

         Iterator<TextView> addIterator = ((List<TextView>)laidOutSegments).iterator();

         while(addIterator.hasNext()) {
            View segment = (View)addIterator.next();
            this.addView(segment);
         }
      }

   }

   public final SegmentButtonView.SegmentAdapter getAdapter() {
      return this.adapter;
   }

   public final SegmentButtonView.SegmentListener getListener() {
      return this.listener;
   }

   @Override
   public void onFinishInflate() {
      super.onFinishInflate();
      // Horizontal orientation is set after inflation, overriding any orientation given in XML.
      this.setOrientation(HORIZONTAL);
   }

   public final void setAdapter(SegmentButtonView.SegmentAdapter adapter) {
      this.adapter = adapter;
      // Later changes in adapter data appear only when rebuildSegments runs again, either called
      // directly or from a segment click.
      this.rebuildSegments();
   }

   public final void setListener(SegmentButtonView.SegmentListener listener) {
      this.listener = listener;
   }

   /**
    * getSelectedIndex is compared with each index from 0 to getCount() - 1 to pick the highlighted
    * segment.
    */
   public interface SegmentAdapter {
      int getCount();

      String getLabel(int index);

      int getSelectedIndex();
   }

   public interface SegmentListener {
      void onSegmentSelected(int index);
   }
}
