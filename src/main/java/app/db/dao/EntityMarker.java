/*
 * Marker interface with no members for implementers to provide.
 */
package app.db.dao;

public interface EntityMarker {
}
