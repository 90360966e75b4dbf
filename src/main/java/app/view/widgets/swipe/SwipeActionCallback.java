/*
 * An ItemTouchHelper callback that turns off dragging and allows left swipes, reporting each
 * swiped item's adapter position to the onSwiped function. For view holders that implement
 * SwipeSpecsProvider, onChildDraw finds the holder's ItemSwipeSpecs in a cache keyed by getKey,
 * creating them through createSpecs the first time. While the item is swiped left, it draws the
 * background colour over the uncovered strip and fades in the icon near the right edge. Then the
 * default drawing moves the item itself. Other holders get only the default drawing.
 */
package app.view.widgets.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.development.AppUtilsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that draws a "swipe-to-left" style swipe action for the item view.
 */
public final class SwipeActionCallback extends ItemTouchHelper.SimpleCallback {

  public final Context context;
  public final Function1<Integer, kotlin.Unit> onSwiped;
  /**
   * Holders that return the same key share one specs object; entries are never removed, so they
   * last as long as this callback.
   */
  public final Map<String, ItemSwipeSpecs> specsCache;

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Intrinsics.checkNotNullParameter(target, "target");
    // Returning false refuses every move, which fits the drag directions being 0.
    return false;
  }

  /**
   * Every swipe, in any direction, passes viewHolder.getAdapterPosition() to onSwiped.
   */
  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // The position can be RecyclerView.NO_POSITION (-1) if the item has already left the adapter.
    onSwiped.invoke(viewHolder.getAdapterPosition());
  }

  @Override
  public void onChildDraw(
      Canvas canvas,
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      float dX,
      float dY,
      int actionState,
      boolean isCurrentlyActive) {
    Intrinsics.checkNotNullParameter(canvas, "c");
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // Holders without specs are drawn only by the default, with no background or icon.
    if (!(viewHolder instanceof SwipeSpecsProvider)) {
      super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
      return;
    }
    Map<String, ItemSwipeSpecs> map = this.specsCache;
    SwipeSpecsProvider swipeSpecsProvider = (SwipeSpecsProvider) viewHolder;
    // createSpecs runs only when the key has no entry yet; later frames reuse the cached specs.
    ItemSwipeSpecs itemSwipeSpecs = (ItemSwipeSpecs) map.get(swipeSpecsProvider.getKey());
    if (itemSwipeSpecs == null) {
      itemSwipeSpecs = swipeSpecsProvider.createSpecs();
    }
    this.specsCache.put(swipeSpecsProvider.getKey(), itemSwipeSpecs);
    View itemView = viewHolder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
    Drawable icon = itemSwipeSpecs.icon;
    Point iconSize = itemSwipeSpecs.iconSize;
    // Size and margin are in dp and are scaled to pixels here; a null size or margin counts as 0.
    int iconHeight = iconSize != null ? AppUtilsKt.scaleByDensityDpi(iconSize.y, this.context) : 0;
    int iconWidth = iconSize != null ? AppUtilsKt.scaleByDensityDpi(iconSize.x, this.context) : 0;
    Number iconRightMargin = itemSwipeSpecs.iconRightMargin;
    int iconMargin = iconRightMargin != null ? AppUtilsKt.scaleByDensityDpi(iconRightMargin.intValue(), this.context) : 0;
    if (dX < 0) {
      if(icon != null) {
    	  // The icon moves in from the right edge in proportion to the swipe distance
    	  float iconOffset = (((float) Math.abs(dX)) / ((float) recyclerView.getWidth())) * ((float) iconMargin);
		  // Centres the icon vertically; an item at top 100 with height 200 and a 48 px icon gives
		  // a top of 176.
		  int top = itemView.getTop() + ((itemView.getHeight() - iconHeight) / 2);
		  int right = itemView.getRight() - ((int) iconOffset);
		  icon.setBounds(right - iconWidth, top, right, top + iconHeight);
      }
      ColorDrawable backgroundColor = itemSwipeSpecs.backgroundColor;
      if (backgroundColor != null) {
		// The background covers only the part the item has left; with right 1080 and dX -300 it
		// spans 780 to 1080 across the item's full height.
		backgroundColor.setBounds((itemView.getRight() + ((int) dX)) - 0, itemView.getTop(), itemView.getRight(), itemView.getBottom());
      }
    } else {
      ColorDrawable backgroundColor2 = itemSwipeSpecs.backgroundColor;
      if (backgroundColor2 != null) {
        // For dX of 0 or more, empty bounds make the background draw nothing; the icon's bounds
        // are not reset and stay as the last left swipe set them.
        backgroundColor2.setBounds(0, 0, 0, 0);
      }
    }
    // Sigmoid of the swipe distance past the icon width, used as the icon's opacity
    double iconAlpha = 1.0d / (Math.exp(-(double) (-dX - (float) iconWidth) * 0.1) + 1.0d);
    ColorDrawable backgroundColor3 = itemSwipeSpecs.backgroundColor;
    if (backgroundColor3 != null) {
		backgroundColor3.draw(canvas);
    }
    if(icon != null) {
		// At dX equal to minus the icon width, the sigmoid is 0.5, giving an alpha of 127. At dX 0
		// with a 48 px icon it is about 0.008, giving 2. A long left swipe brings it close to 255.
		icon.setAlpha((int) (iconAlpha * 255.0d));
    }
    if(icon != null) {
    	icon.draw(canvas);
    }
    // Called last, so the item view is drawn over the background and icon drawn above.
    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

  /**
   * Create an instance of [ItemSwipeSpecs] to configure the item swipe behavior.
   *
   * @property icon - [Drawable] to setup the icon that will be drawn when the
   * view is swiped to left
   * @property iconSize - [Point] to setup the size of the icon (width and height in DP)
   * @property iconRightMargin - [Int] to setup the margin between end of swiped view and icon (in DP)
   */
  public static final class ItemSwipeSpecs {

    public final ColorDrawable backgroundColor;
    public final Drawable icon;
    public final Point iconSize;
    public final Integer iconRightMargin;

    /**
     * Equality compares all four fields by value, and hashCode combines the same four with 31, so
     * equal specs hash alike; all-null fields hash to 0.
     */
    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof ItemSwipeSpecs) {
          ItemSwipeSpecs itemSwipeSpecs = (ItemSwipeSpecs) obj;
          if (Intrinsics.areEqual(this.backgroundColor, itemSwipeSpecs.backgroundColor) && Intrinsics.areEqual(this.icon, itemSwipeSpecs.icon) && Intrinsics.areEqual(this.iconSize, itemSwipeSpecs.iconSize) && Intrinsics.areEqual(this.iconRightMargin, itemSwipeSpecs.iconRightMargin)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      ColorDrawable colorDrawable = this.backgroundColor;
      int marginHash = 0;
      int hashCode = (colorDrawable != null ? colorDrawable.hashCode() : 0) * 31;
      Drawable drawable = this.icon;
      int hashCode2 = (hashCode + (drawable != null ? drawable.hashCode() : 0)) * 31;
      Point point = this.iconSize;
      int hashCode3 = (hashCode2 + (point != null ? point.hashCode() : 0)) * 31;
      Integer num = this.iconRightMargin;
      if (num != null) {
        marginHash = num.hashCode();
      }
      return hashCode3 + marginHash;
    }

    @Override
    public String toString() {
      StringBuilder s = new StringBuilder("ItemSwipeSpecs(backgroundColor=");
      s.append(this.backgroundColor);
      s.append(", icon=");
      s.append(this.icon);
      s.append(", iconSizeDp=");
      s.append(this.iconSize);
      s.append(", iconRightMarginDp=");
      s.append(this.iconRightMargin);
      s.append(")");
      return s.toString();
    }

    public ItemSwipeSpecs(ColorDrawable backgroundColor, Drawable icon, Point iconSize, Integer iconRightMargin) {
      this.backgroundColor = backgroundColor;
      this.icon = icon;
      this.iconSize = iconSize;
      this.iconRightMargin = iconRightMargin;
    }
  }

  public SwipeActionCallback(Context context, Function1<? super Integer, kotlin.Unit> onSwiped) {
    // 0 drag directions and swipe directions of 4, which is ItemTouchHelper.LEFT.
    super(0, 4);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(onSwiped, "onSwiped");
    this.context = context;
    this.onSwiped = (Function1<Integer, kotlin.Unit>) onSwiped;
    this.specsCache = new LinkedHashMap();
  }
}
