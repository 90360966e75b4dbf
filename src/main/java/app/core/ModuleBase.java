package app.core;

import l.a.a.b.a;

/**
 * Abstract holder tying the module-level contracts together; it declares no members of its own.
 */
public abstract class ModuleBase implements a, l.a.a.c.c.a.a_2,
		                             l.a.a.c.c.b.d_2, l.a.b.a{

}
