/*
 * Stand-in for the SMS verification SDK (which can't be had): see SMSSDK.
 */
package cn.smssdk;

public class EventHandler {
    /** event 2: a code was requested, 3: a code was submitted; result -1 success, 0 failure. */
    public void afterEvent(int event, int result, Object data) {
    }
}
