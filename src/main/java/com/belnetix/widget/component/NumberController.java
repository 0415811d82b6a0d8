/*
 * Links an EditText quantity field with minus and plus views and reports each new value, clamped
 * to 1..max, to an OnNumberChangedListener. It is built for reuse in list rows: onGetView()
 * records the row position. editingPosition marks a row whose field was touched for typing, so
 * typed text is reported only for that row. needFocus, set after a typed change, makes the next
 * onGetView() give the field focus back. Button presses and typing do nothing until a listener is
 * set.
 */
package com.belnetix.widget.component;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belnetix.R;

/**
 * 数字增减控制
 */
public class NumberController implements TextWatcher, View.OnClickListener, View.OnTouchListener {

	public EditText goodsNumberEdit;
	public View goodsNumberSubtraction;
	public View goodsNumberPlus;

	private int position; // 控件在列表中的位置

	private int max = Integer.MAX_VALUE; // 允许输入或增减的最大值

	private int editingPosition = -1; // 正在编辑的position
	private boolean needFocus; // 是否需要获取焦点

	private OnNumberChangedListener onNumberChangedListener; // 数字变化回调

	public NumberController(EditText goodsNumberEdit, View goodsNumberSubtraction, View goodsNumberPlus) {
		this.goodsNumberEdit = goodsNumberEdit;
		this.goodsNumberSubtraction = goodsNumberSubtraction;
		this.goodsNumberPlus = goodsNumberPlus;

		goodsNumberEdit.setOnTouchListener(this);

		// 手动输入数字相关
		goodsNumberEdit.addTextChangedListener(this);

		// 增减数量相关
		goodsNumberSubtraction.setOnClickListener(this);
		goodsNumberPlus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The views are told apart by resource id, so the minus and plus views must carry
		// R.id.goodsNumberSubtraction and R.id.goodsNumberPlus.
		int id = v.getId();
		int value = 0;

		if (id == R.id.goodsNumberSubtraction) {
			if (onNumberChangedListener != null) {
				// 输入中变为可编辑
				onNumberChangedListener.inEditing(this);

				try {
					value = Integer.valueOf(goodsNumberEdit.getText().toString());
				} catch (NumberFormatException ex) {
				}
				// Unparsable text counts as 0. So "3" becomes 2, while "1", "0" and "abc" all
				// become 1.
				value = value > 1 ? value - 1 : 1;

				editingPosition = -1;
				goodsNumberEdit.setText(Integer.toString(value));

				onNumberChangedListener.onChange(v, value, position);
			}

		} else if (id == R.id.goodsNumberPlus) {
			if (onNumberChangedListener != null) {
				// 输入中变为可编辑
				onNumberChangedListener.inEditing(this);
				try {
					value = Integer.valueOf(goodsNumberEdit.getText().toString());
				} catch (NumberFormatException ex) {
				}
				// With max 10, "8" becomes 9 and "9" becomes 10, because 9 < 9 fails and max is
				// taken. Values at or above max are clamped to max.
				value = value < max - 1 ? value + 1 : max;

				editingPosition = -1;
				goodsNumberEdit.setText(Integer.toString(value));

				onNumberChangedListener.onChange(v, value, position);
			}
		}

	}

	/**
	 * Called each time the row is bound to a position. It returns focus to the field, with the
	 * cursor at the end, if this row was being edited or a typed change was just reported.
	 */
	public void onGetView(int position) {
		this.position = position;

		if (editingPosition == position || needFocus) {
			goodsNumberEdit.requestFocus();
			editingPosition = position;
			needFocus = false;
			goodsNumberEdit.setSelection(goodsNumberEdit.length());
		}
	}

	public void setMax(int max) {
		this.max = max;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// setText from the buttons also lands here, after they clear editingPosition. A change is
		// reported only after a touch has set editingPosition.
		if (editingPosition >= 0 && onNumberChangedListener != null) {
			// 输入中变为可编辑
			onNumberChangedListener.inEditing(this);

			int value = 0;
			try {
				value = Integer.valueOf(s.toString());
			} catch (NumberFormatException ex) {
			}
			// Empty, unparsable or non-positive text is reported as 1; with max 5, "7" is reported
			// as 5.
			if (value <= 0) {
				value = 1;
			} else if (value > max) {
				value = max;
			}

			editingPosition = -1;
			needFocus = true;
			onNumberChangedListener.onChange(goodsNumberEdit, value, position);
		}
	}

	public void clearFocus() {
		goodsNumberEdit.clearFocus();
		editingPosition = -1;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A touch marks this row as the one being edited. Returning false leaves the touch to the
		// EditText, so normal focus and typing still happen.
		editingPosition = position;
		if (onNumberChangedListener != null) {
			onNumberChangedListener.inEditing(this);
		}
		return false;
	}

	public void setOnNumberChangedListener(OnNumberChangedListener onNumberChangedListener) {
		this.onNumberChangedListener = onNumberChangedListener;
	}

	/**
	 * onChange receives the view that caused the change (a button or the field), the clamped value
	 * and the row position. inEditing is called before every change and on every touch of the
	 * field.
	 */
	public interface OnNumberChangedListener {
		public void onChange(View view, int newValue, int position);

		public void inEditing(NumberController numberController);
	}
}
