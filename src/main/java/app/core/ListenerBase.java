package app.core;

import l.a.b.a;

/**
 * Joins the listener contract with the shared contract; it adds no members.
 */
public abstract class ListenerBase implements l.a.a.c.b.d_2.b, a{

}
