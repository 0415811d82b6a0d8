/*
 * Listener for the enter animation whose callbacks all do nothing; it only keeps a reference to
 * the PreDrawAnimStarter that attached it.
 */
package app.lib.ui;

import android.view.animation.Animation;

final class NoopAnimListener implements Animation.AnimationListener {

	final PreDrawAnimStarter starter;

	NoopAnimListener(PreDrawAnimStarter starter) {
		this.starter = starter;
	}

	public final void onAnimationEnd(Animation animation) {
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
