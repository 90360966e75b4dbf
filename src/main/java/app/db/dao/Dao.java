/*
 * Empty interface; it declares no methods or constants to implement.
 */
package app.db.dao;

public interface Dao {

}
