package com.bigkoo.pickerview;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int option1, int option2);
}
