/*
 * Completion listener that can hold or clear a Condition and a listener.
 */
package app.lib.callback;

public interface ResultListener {

    void onFinished();

    void setCondition(Condition condition);

    void clearCondition();

    void setListener(Condition listener);

    void clearListener();

}
