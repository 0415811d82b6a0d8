/*
 * Adapts a list of CarProp entries into rows, each showing an icon and a vertically stacked block
 * of sub-property views built by CarDetailFragment.addSubPropView. The block for each position is
 * built once and kept in a position-keyed cache. Later getView calls move that same block into
 * whichever recycled row shows the position, instead of building it again. clear() empties the
 * items and the cache together, so new data never reuses blocks built for old positions.
 */
package com.belnetix.ui.fragment;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import belnetix.base.ui.DisplayOptionsProvider;
import belnetix.base.ui.ViewUtils;
import belnetix.base.model.CarProp;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnetix.R;

import java.util.List;

final class CarDetailAdapter extends ArrayAdapter<CarProp> {
	/**
	 * Maps a row position to the LinearLayout of sub-property views built for it; entries stay
	 * until clear().
	 */
	private SparseArray<View> viewCache = new SparseArray<View>();
	final CarDetailFragment fragment;
	
	CarDetailAdapter(CarDetailFragment f) {
		super(f.getActivity(), 0);
		fragment = f;
	}
	
	@Override
	public void clear() {
		super.clear();
		viewCache.clear();
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CarDetailListHolder holder;
		
		if (view == null) {
			view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_car_detail_list_item, parent, false);
			holder = new CarDetailListHolder();
			ViewUtils.injectViews(holder, view);
			view.setTag(holder);
		} else {
			holder = (CarDetailListHolder)view.getTag();
		}
		
		//show prop title
		if (position == 0) {
			// Only the first row shows the title text and its companion view; every other row
			// hides both with GONE so they take no space.
			holder.carPropDetailTV.setVisibility(View.VISIBLE);
			holder.carPropDetailV.setVisibility(View.VISIBLE);
		} else {
			holder.carPropDetailTV.setVisibility(View.GONE);
			holder.carPropDetailV.setVisibility(View.GONE);
		}
		
		CarProp cp = getItem(position);
		
		//show prop icon
		ImageLoader.getInstance().displayImage(cp.paramsIcon, holder.propIconIV, DisplayOptionsProvider.iconOptions());
		
		List<CarProp> subList = cp.subParams;
		
		ViewGroup subPropVG = holder.subPropVG;
		
		// A recycled row may still hold another position's block, so it is emptied before the
		// right one is attached.
		subPropVG.removeAllViews();
		
		View child = viewCache.get(position);
		if (child != null) {
			// A view can have only one parent, so the cached block is detached from the row it
			// last sat in before it is added here.
			ViewGroup oldParent = (ViewGroup)child.getParent();
			if (oldParent != null) {
				oldParent.removeView(child);
			}
			
			subPropVG.addView(child);
		} else {
			LinearLayout lay = new LinearLayout(getContext());
			lay.setOrientation(LinearLayout.VERTICAL);
			
			subPropVG.addView(lay, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			viewCache.put(position, lay);
			
			// A null sub-parameter list leaves an empty block, which is still cached.
			if (subList != null) {
				int num = subList.size();
				for (int i = 0; i < num; ++i) {
					CarDetailFragment.addSubPropView(fragment, subList.get(i), lay);
				}
			}
		}
		
		return view;
	}
}
