/*
 * Builds one nudge banner per event and hands it to a NudgeView for display.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldarel.ejuicemasterdiy.R;
import com.taldarel.ejuicemasterdiy.view.component.NudgeView;

import app.calculator.view.NudgeClickListener;

import io.reactivex.functions.Consumer;

public final class NudgeShowAction<T> implements Consumer{
	
	public final NudgeView nudgeView;
	
	/**
	 * iconRes is a drawable resource id and textRes a string resource id; the text is resolved
	 * anew each time an event arrives.
	 */
	public NudgeShowAction(NudgeView nudgeView, int iconRes, int textRes) {
		super();
		this.nudgeView = nudgeView;
		this.iconRes = iconRes;
		this.textRes = textRes;
	}
	
	@Override
	public void accept(Object o1) {
		Integer integer = (Integer) o1;
		NudgeView owner = nudgeView;
		int icon = iconRes;
		int textResId = textRes;
		
		String text = owner.getContext().getString(textResId);
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "context.getString(textResId)");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
		// Inflated with the nudge view as parent, for layout parameters, but not attached to it.
		View view2 = LayoutInflater.from(owner.getContext())
		                             .inflate(R.layout.view_nudge, owner, false);
		if (view2 != null) {
			View viewById = view2.findViewById(R.id.ivIcon);
			// Each child is filled only if its id exists in the inflated layout, so a layout that
			// lacks one of them still shows the others.
			if (viewById != null) {
				((ImageView) viewById).setImageResource(icon);
			}
			
			View viewById2 = view2.findViewById(R.id.tvStatus);
			if (viewById2 != null) {
				TextView textView = (TextView) viewById2;
				textView.setText(text);
			}
			
			View viewById3 = view2.findViewById(R.id.ivClose);
			if (viewById3 != null) {
				ImageView imageView = (ImageView) viewById3;
				// The close button's listener receives the banner, its host view, the icon and the
				// text.
				imageView.setOnClickListener(new NudgeClickListener(
						                             view2, owner, icon, text));
			}
		} else {
			view2 = null;
		}
		if (view2 != null) {
			View view = view2;
			// Passing the built view into the host's enterRelay is the step that puts it on
			// screen; no other step here adds it to the hierarchy.
			owner.enterRelay.accept(view);
		}
	}
	public final int iconRes;
	public final int textRes;
}
