/*
 * An empty final class that declares no fields, methods or behavior.
 */
package app.converters.stubs;

public final class StubDecoder {
}
