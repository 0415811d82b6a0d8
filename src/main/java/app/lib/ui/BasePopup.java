/*
 * Full-screen popup whose content comes from the subclass.
 */
package app.lib.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup extends PopupWindow {

	public BasePopup(Context context) {
		super(context);
		setBackgroundDrawable(new BitmapDrawable());
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Called from this constructor, so a subclass's createContentView runs before that
		// subclass's own field initializers and constructor body.
		setContentView(createContentView(context));
	}

	protected abstract View createContentView(Context context);
}
