// Stand-in for the host program's IMXSemaphore interface: only what the NVIC plug-in calls.
package com.st.microxplorer.util;

/** A named value that conditions of the logical parser can read */
public interface IMXSemaphore
{
	/** @return the semaphore name */
	String getName();

	/** @return the semaphore value */
	double getValue();
}
