/*
 * Confirmation dialog whose content slides in on show and plays an exit animation before it really
 * closes. Cancel and OK both dismiss it, and OK also sets confirmed, which the caller can read
 * once the dialog is gone. Overriding dismiss delays the real Dialog dismissal until the
 * out-animation ends.
 */
package com.belnetix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;

public final class AnimatedDialog extends Dialog implements View.OnClickListener
{
	/**
	 * Runs after the Dialog constructor, so getLayoutInflater already has a context to inflate
	 * with.
	 */
	private ViewGroup container = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_animated, null);

	/**
	 * This class only sets it to true, on OK, and never clears it.
	 */
	public boolean confirmed;

	private TextView messageView;

	public AnimatedDialog(Context context)
	{
		super(context, R.style.Easy_Dialog_Theme);

		setContentView(container);

		messageView = (TextView) findViewById(R.id.tvMessage);

		findViewById(R.id.btnDialogCancel).setOnClickListener(this);
		findViewById(R.id.btnOK).setOnClickListener(this);
	}

	public final void setMessage(CharSequence message)
	{
		messageView.setText(message);
	}

	@Override
	public final void dismiss()
	{
		// Stops any running in-animation first, so the exit animation starts cleanly.
		container.clearAnimation();

		Animation anim =
				ViewUtils.loadAnimation(getContext(), R.anim.dialog_view_out_anim);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public final void onAnimationStart(Animation animation)
			{
			}

			@Override
			public final void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public final void onAnimationEnd(Animation animation)
			{
				// The real dismissal happens only here, after the exit animation has ended.
				AnimatedDialog.super.dismiss();
			}
		});

		container.startAnimation(anim);
	}

	@Override
	public final void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public final void onClick(View v)
	{
		// Hides the keyboard before either button closes the dialog.
		ViewUtils.hideSoftInput(getContext(), v);

		switch (v.getId())
		{
		case R.id.btnDialogCancel:
			dismiss();
			break;
		case R.id.btnOK:
			confirmed = true;
			dismiss();
			break;
		}
	}

	@Override
	public final void show()
	{
		super.show();

		container.clearAnimation();
		container.startAnimation(ViewUtils.loadAnimation(getContext(), R.anim.dialog_view_in_anim));
	}
}
