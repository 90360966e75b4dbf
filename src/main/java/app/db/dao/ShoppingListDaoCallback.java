/*
 * Empty interface that declares no methods, so implementers owe nothing.
 */
package app.db.dao;

public interface ShoppingListDaoCallback {
}
