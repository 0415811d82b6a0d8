/*
 * Contract for list entries that take their values from an arbitrary object.
 */
package belnetix.base.model;

public interface ListItem {
    void applyValues(Object o);
}
