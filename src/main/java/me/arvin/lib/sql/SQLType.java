/*
 * Two database kinds, MySQL and SQLite, that Database can record.
 */
package me.arvin.lib.sql;

public enum SQLType
{
	MySQL,
	SQLite;
}
