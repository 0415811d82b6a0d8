package app.lib.callback;

// 条件符合事项
public interface Condition {
    /**
     * Implementations decide when the condition counts as met.
     */
    boolean isSatisfied();
}
