/*
 * Declares a single abstract check, exists(), that each concrete subclass must implement.
 */
package me.arvin.lib.reflection.resolver.wrapper;

public abstract class WrapperAbstract
{
	public abstract boolean exists();
}
