/*
 * Single-method contract for anything that can be stopped; PagedRequestCallback builds on it.
 */
package belnetix.base.loader;

public interface Stoppable {
    void stop();
}
