package app.calculator.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.development.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/** Item decoration that adds vertical spacing around list items */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  public final Context context;

  @Override
  public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(rect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(recyclerView, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    // The top offset is set only when getAdapterPosition() is 0. A view without a holder uses -1, so it gets no top
    // offset.
    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
    if ((holder != null ? holder.getAdapterPosition() : -1) == 0) {
      rect.top = AppUtilsKt.scaleByDensityDpi(4, this.context);
    }
    // Every item gets the same bottom offset, so neighbours are separated by one offset rather
    // than two. Side offsets are forced to 0.
    rect.bottom = AppUtilsKt.scaleByDensityDpi(4, this.context);
    rect.left = 0;
    rect.right = 0;
  }

  public SpacingItemDecoration(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }
}
