package app.ui;

import app.ui.dialog.RatePromptDialogFragment;

import o.p.a.a;

/**
 * Zero-argument callback handed to the rating check; it only opens the rating prompt.
 */
public final class RatingNudgeAction extends o.p.b.k_2 implements a<o.l_2>{
	
	public final RatingCheckConsumer owner;
	
	public RatingNudgeAction(RatingCheckConsumer owner) {
		super(0);
		this.owner = owner;
	}
	
	@Override
	public Object a() {
		
		// The fixed "rating" tag makes a new prompt replace any one already showing.
		NudgeManager.showFragment(owner.manager, new RatePromptDialogFragment(), "rating");
		
		return o.l_2.a;
	}
}
