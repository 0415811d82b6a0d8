package app.lib.callback;

// 条件符合事项
public interface Condition {
    /**
     * Implementations decide when the condition counts as met.
     */
    default boolean isSatisfied() {
        return false;
    }

    /**
     * Hands the value the condition waits for, e.g. the login account, to a listener.
     */
    default void satisfied(Object value) {
    }
}
