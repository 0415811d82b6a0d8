/*
 * Single-method callback that accepts one String argument.
 */
package com.belnetix.callback;

public interface StringListener {
    void accept(String string);
}
