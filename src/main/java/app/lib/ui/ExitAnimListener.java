/*
 * Ends the activity once its exit animation finishes.
 */
package app.lib.ui;

import android.view.animation.Animation;

final class ExitAnimListener implements Animation.AnimationListener {

	final AnimBaseActivity activity;

	ExitAnimListener(AnimBaseActivity activity) {
		this.activity = activity;
	}

	public final void onAnimationEnd(Animation animation) {
		// Goes through superFinish, since the overridden finish would start the exit animation
		// again.
		activity.superFinish();
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
