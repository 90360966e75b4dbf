package app.core;

import l.a.b.a;

/**
 * Combines the view-level contracts with application injection; it adds no members.
 */
public abstract class ViewBase implements ApplicationInjector, l.a.a.c.c.b.b_2, a{
}
