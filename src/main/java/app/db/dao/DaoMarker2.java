/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package app.db.dao;

public interface DaoMarker2 {
}
