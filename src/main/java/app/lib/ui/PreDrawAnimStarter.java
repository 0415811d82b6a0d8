/*
 * Starts an activity's enter animation on its first pre-draw pass.
 */
package app.lib.ui;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;

final class PreDrawAnimStarter implements ViewTreeObserver.OnPreDrawListener {

	final AnimBaseActivity activity;

	PreDrawAnimStarter(AnimBaseActivity activity) {
		this.activity = activity;
	}

	public final boolean onPreDraw() {
		// The listener stays registered, so later passes return early; returning true lets every
		// draw go ahead.
		if (activity.animationStarted)
			return true;
		activity.animationStarted = true;
		Animation animation = activity.createEnterAnimation();
		// A null animation still leaves the flag set, so no later pass tries again.
		if (animation != null) {
			animation.setAnimationListener(new NoopAnimListener(this));
			activity.findViewById(android.R.id.content).startAnimation(animation);
		}
		return true;
	}
}
