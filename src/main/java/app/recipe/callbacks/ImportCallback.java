/*
 * Empty interface that declares no methods, so implementers owe nothing.
 */
package app.recipe.callbacks;

public interface ImportCallback {
}
