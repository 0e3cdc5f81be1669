/*
 * Callback whose onComplete(Object) does nothing unless a subclass overrides it.
 */
package me.arvin.lib.builder.menu.event;

public class SettingCompleteEvent {

	public void onComplete(Object obj) {}
}
