package r.lib.util;

/**
 * Marks a holder whose View fields ViewUtils.injectViews fills by id name.
 */
public interface DataModel {
}
