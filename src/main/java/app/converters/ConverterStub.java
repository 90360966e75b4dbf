/*
 * An empty final class that declares no fields, methods or behavior.
 */
package app.converters;

public final class ConverterStub {
}
