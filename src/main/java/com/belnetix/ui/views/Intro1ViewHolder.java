/*
 * Animated intro page built from six bitmap layers inflated from view_intro1. The constructor
 * loads the bitmaps into a small cache keyed 0 to 5, binds them to the injected image views and
 * prepares one sine animation per moving layer. startAnimation posts the four layer animations
 * through the shared thread helper, and stopAnimation clears them. destroyView cancels through
 * that helper, detaches the bitmaps and empties the cache. The background and people layers stay
 * still.
 */
package com.belnetix.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

import belnetix.base.ui.ViewUtils;

import com.belnetix.R;
import com.belnetix.widget.component.IntroViewHolder;

import r.lib.util.BitmapUtil;
import r.lib.util.LoaderManager;
import r.lib.util.ThreadHelper;

public class Intro1ViewHolder extends IntroViewHolder
{
  Animation breakAnim;

  ImageView breakLayout;

  private ImageView bgIV;
  /**
   * Holds the six bitmaps under keys 0 to 5; LruCache's default size is one per entry, so the
   * limit of 100 never evicts them.
   */
  private LruCache<Integer, Bitmap> bmps;
  Animation coderAnim;

  ImageView coderLayout;
  Animation infoAnim;

  ImageView infoLayout;

  private ImageView peopleIV;
  private ThreadHelper threadHelper;
  Animation wheelAnim;

  ImageView wheelLayout;

  public Intro1ViewHolder(Context context)
  {
    super(context);
    this.bmps = new LruCache(100);
    // The image view fields are assigned nowhere in this class, so this injection must run before
    // the setImageBitmap calls below.
    ViewUtils.injectViews(this, this.mainView);
    this.threadHelper = LoaderManager.getInstance().getThreadHelper(context);
    // The same resource is loaded four times so each layer has its own instance. A
    // CycleInterpolator of 1 runs one full sine cycle, so each layer ends where it started. The
    // distinct durations of 6000, 7500, 5600 and 9100 ms keep the layers from moving in step.
    this.infoAnim = AnimationUtils.loadAnimation(context, R.anim.intro_layer_anim);
    this.infoAnim.setInterpolator(new CycleInterpolator(1.0F));
    this.infoAnim.setDuration(6000L);
    this.wheelAnim = AnimationUtils.loadAnimation(context, R.anim.intro_layer_anim);
    this.wheelAnim.setInterpolator(new CycleInterpolator(1.0F));
    this.wheelAnim.setDuration(7500L);
    this.breakAnim = AnimationUtils.loadAnimation(context, R.anim.intro_layer_anim);
    this.breakAnim.setInterpolator(new CycleInterpolator(1.0F));
    this.breakAnim.setDuration(5600L);
    this.coderAnim = AnimationUtils.loadAnimation(context, R.anim.intro_layer_anim);
    this.coderAnim.setInterpolator(new CycleInterpolator(1.0F));
    this.coderAnim.setDuration(9100L);
    // Value 1 is View.PERSISTENT_ANIMATION_CACHE, so the drawing cache is kept after an animation
    // rather than discarded.
    this.mainView.setPersistentDrawingCache(1);
    this.bmps.put(Integer.valueOf(0), BitmapUtil.loadBitmap(context, R.drawable.intro1_bg));
    this.bmps.put(Integer.valueOf(1), BitmapUtil.loadBitmap(context, R.drawable.intro1_people));
    this.bmps.put(Integer.valueOf(2), BitmapUtil.loadBitmap(context, R.drawable.intro1_break));
    this.bmps.put(Integer.valueOf(3), BitmapUtil.loadBitmap(context, R.drawable.intro1_coder));
    this.bmps.put(Integer.valueOf(4), BitmapUtil.loadBitmap(context, R.drawable.intro1_info));
    this.bmps.put(Integer.valueOf(5), BitmapUtil.loadBitmap(context, R.drawable.intro1_wheel));
    this.bgIV.setImageBitmap((Bitmap)this.bmps.get(Integer.valueOf(0)));
    this.peopleIV.setImageBitmap((Bitmap)this.bmps.get(Integer.valueOf(1)));
    this.infoLayout.setImageBitmap((Bitmap)this.bmps.get(Integer.valueOf(4)));
    this.wheelLayout.setImageBitmap((Bitmap)this.bmps.get(Integer.valueOf(5)));
    this.breakLayout.setImageBitmap((Bitmap)this.bmps.get(Integer.valueOf(2)));
    this.coderLayout.setImageBitmap((Bitmap)this.bmps.get(Integer.valueOf(3)));
  }

  public void destroyView()
  {
    super.destroyView();
    // Cancels through the same helper that startAnimation posts its layer starts to, before the
    // views are recycled.
    this.threadHelper.cancelAll();
    ViewUtils.recycleView(this.mainView);
    this.bgIV.setImageBitmap(null);
    this.peopleIV.setImageBitmap(null);
    this.infoLayout.setImageBitmap(null);
    this.wheelLayout.setImageBitmap(null);
    this.breakLayout.setImageBitmap(null);
    this.coderLayout.setImageBitmap(null);
    // The views drop their bitmaps first. evictAll then empties the cache, and LruCache's default
    // entryRemoved does nothing, so the bitmaps are not recycled here.
    this.bmps.evictAll();
  }

  protected View loadMainView(Context context)
  {
    return LayoutInflater.from(context).inflate(R.layout.view_intro1, null);
  }

  public boolean startAnimation()
  {
    // A true result from the base class is returned at once and nothing is scheduled; otherwise
    // the four starts are posted and false is returned.
    if (super.startAnimation())
      return true;
    // Start each layer's animation after a small random delay so they drift out of phase
    this.threadHelper.postDelayed(new Runnable()
    {
      public void run()
      {
        Intro1ViewHolder.this.infoLayout.startAnimation(Intro1ViewHolder.this.infoAnim);
      }
    }
    , (long)(Math.random() * 100.0D));
    this.threadHelper.postDelayed(new Runnable()
    {
      public void run()
      {
        Intro1ViewHolder.this.wheelLayout.startAnimation(Intro1ViewHolder.this.wheelAnim);
      }
    }
    , (long)(Math.random() * 50.0D));
    this.threadHelper.postDelayed(new Runnable()
    {
      public void run()
      {
        Intro1ViewHolder.this.breakLayout.startAnimation(Intro1ViewHolder.this.breakAnim);
      }
    }
    , (long)(Math.random() * 150.0D));
    this.threadHelper.postDelayed(new Runnable()
    {
      public void run()
      {
        Intro1ViewHolder.this.coderLayout.startAnimation(Intro1ViewHolder.this.coderAnim);
      }
    }
    , (long)(Math.random() * 200.0D));
    return false;
  }

  public boolean stopAnimation()
  {
    if (super.stopAnimation())
      return true;
    // Only the four animated layers are cleared, because the background and people views never
    // start an animation.
    this.infoLayout.clearAnimation();
    this.wheelLayout.clearAnimation();
    this.breakLayout.clearAnimation();
    this.coderLayout.clearAnimation();
    return false;
  }
}
