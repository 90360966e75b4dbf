package app.core;

import app.ui.MainActivityInjector;
import app.product.hilt.ProductsActivityEntryPoint;

import l.a.a.c.b.a;

/**
 * Groups the activity-level entry points so one component type answers every cast made on it.
 */
public abstract class BaseComponent implements MainActivityInjector, ProductsActivityEntryPoint, a,
		                                                l.a.a.c.c.e.a, l.a.a.c.c.f.b,
		                                                l.a.b.a {
}
