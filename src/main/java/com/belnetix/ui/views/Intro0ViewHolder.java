/*
 * Intro page whose layout, inflated from view_intro0, is backed by a bitmap loaded in the
 * constructor; destroyView releases the view and then that bitmap.
 */
package com.belnetix.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.widget.component.IntroViewHolder;

import r.lib.util.BitmapUtil;

public class Intro0ViewHolder extends IntroViewHolder
{
  public Intro0ViewHolder(Context context)
  {
    super(context);
    this.bg = BitmapUtil.loadBitmap(context, R.drawable.intro0_bg);
    this.mainView.setBackgroundDrawable(new BitmapDrawable(this.bg));
  }
  
  private Bitmap bg;

  protected View loadMainView(Context context)
  {
    return LayoutInflater.from(context).inflate(R.layout.view_intro0, null);
  }

  public void destroyView()
  {
    super.destroyView();
    ViewUtils.recycleView(this.mainView);
    // The bitmap is recycled only after the base teardown and ViewUtils.recycleView have run on
    // the view that shows it, and it can't be drawn again afterwards.
    this.bg.recycle();
    System.gc();
  }
}
