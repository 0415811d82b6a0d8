/*
 * Single-method callback handed one String of data.
 */
package com.belnetix.callback;

public interface StringReceiver {
    void accept(String data);
}
