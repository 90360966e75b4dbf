package common.types;

/**
 * Empty generic marker interface.
 */
public interface GenericTag<T> { }
