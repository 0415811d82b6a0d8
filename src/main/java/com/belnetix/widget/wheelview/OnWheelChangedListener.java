package com.belnetix.widget.wheelview;

public interface OnWheelChangedListener {
    /** The wheel's current item moved from oldValue to newValue. */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
