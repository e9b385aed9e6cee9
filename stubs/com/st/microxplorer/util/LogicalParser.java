// Stand-in for the host program's LogicalParser class: only what the NVIC plug-in calls.
package com.st.microxplorer.util;

import java.util.HashMap;
import java.util.Map;

/** Condition parser holding the semaphores that conditions can read */
public class LogicalParser
{
	private final Map<String, IMXSemaphore> semaphores = new HashMap<String, IMXSemaphore>();	//!< semaphores by name

	/** Register a semaphore under a name */
	public void addSemaphore(String name, IMXSemaphore semaphore)
	{
		semaphores.put(name, semaphore);
	}

	/** Remove the semaphore registered under a name */
	public void removeSemaphore(String name)
	{
		semaphores.remove(name);
	}
}
