/*
 * Plays enter and exit animations on the activity's content view. On a fresh start,
 * PreDrawAnimStarter starts the enter animation once. finish plays the exit animation, and
 * ExitAnimListener does the real finish when it ends.
 */
package app.lib.ui;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

public abstract class AnimBaseActivity extends BaseActivity {

	/**
	 * Set by PreDrawAnimStarter so later pre-draw passes skip the enter animation.
	 */
	boolean animationStarted;

	@Override
	public void finish() {
		Animation animation = createExitAnimation();
		if (animation == null)
			super.finish();
		else {
			animation.setAnimationListener(new ExitAnimListener(this));
			findViewById(android.R.id.content).startAnimation(animation);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			// the enter animation is started right before the first draw
			ViewTreeObserver vto = findViewById(android.R.id.content).getViewTreeObserver();
			vto.addOnPreDrawListener(new PreDrawAnimStarter(this));
		}
	}

	protected abstract Animation createEnterAnimation();

	protected abstract Animation createExitAnimation();

	/**
	 * Lets the listener end the activity without going back into the overridden finish.
	 */
	final void superFinish() {
		super.finish();
	}
}
