// Stand-in for the host program's STGuiConst class: only what the NVIC plug-in calls.
package com.st.microxplorer.customgui;

/** GUI constants of the host */
public class STGuiConst
{
	/** @return the value resized to the screen scale (1 here), rounded */
	public static int resizeInt(double value)
	{
		return (int) Math.round(value);
	}
}
