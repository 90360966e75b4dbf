package app.core;

import app.calculator.view.NativeAdBinder;

import l.a.b.a;

/**
 * Combines native ad binding with the shared contract; it declares nothing else.
 */
public abstract class ServiceBase implements NativeAdBinder, a{

}
