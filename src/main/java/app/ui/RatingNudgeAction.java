/*
 * Callback that shows the rating prompt dialog under the tag "rating" through
 * NudgeManager.showFragment; it does nothing if no fragment manager is available.
 */
package app.ui;

import app.ui.dialog.RatePromptDialogFragment;

import kotlin.jvm.functions.Function0;

public final class RatingNudgeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
	
	public final RatingCheckConsumer owner;
	
	public RatingNudgeAction(RatingCheckConsumer owner) {
		super(0);
		this.owner = owner;
	}
	
	@Override
	public kotlin.Unit invoke() {
		
		NudgeManager.showFragment(owner.manager, new RatePromptDialogFragment(), "rating");
		
		return kotlin.Unit.INSTANCE;
	}
}
