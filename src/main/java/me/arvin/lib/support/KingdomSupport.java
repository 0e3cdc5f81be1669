package me.arvin.lib.support;

/**
 * Support for the Kingdom plugin. SupportAPI makes it when a plugin named Kingdom is present.
 */
public class KingdomSupport
{
}
