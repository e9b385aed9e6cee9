// Stand-in for the host program's ToolPreferences class: user preferences through java.util.prefs.
package com.st.components.swing;

import java.util.prefs.Preferences;

/** Tool preferences, kept from one run to the next */
public class ToolPreferences
{
	private static final ToolPreferences accessor = new ToolPreferences();	//!< single accessor

	private final Preferences node = Preferences.userNodeForPackage(ToolPreferences.class);	//!< user node

	/** @return the preferences accessor */
	public static ToolPreferences getPreferencesAccessor()
	{
		return accessor;
	}

	/** Store a value under a key */
	public void writeString(String key, String value)
	{
		node.put(key, value);
	}

	/** @return the value stored under a key, defaultValue when there is none */
	public String readString(String key, String defaultValue)
	{
		return node.get(key, defaultValue);
	}
}
