/*
 * Plain row holder for MoreAdapter; binding finds child views through itemView each time.
 */
package d.a.a.a.more;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class MoreViewHolder extends RecyclerView.ViewHolder
{
    public MoreViewHolder(@NonNull final View itemView)
    {
        super(itemView);
    }
}
