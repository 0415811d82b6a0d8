package com.bigkoo.pickerview;

public interface b {
    void a(int option1, int option2);
}
