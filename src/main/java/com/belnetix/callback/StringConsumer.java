/*
 * Callback that receives one String value; its parameter is named String.
 */
package com.belnetix.callback;

public interface StringConsumer {
    void accept(String String);
}
