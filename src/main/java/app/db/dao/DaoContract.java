/*
 * Declares no members; implementing it adds no behaviour to a class.
 */
package app.db.dao;

public interface DaoContract {

}
