// Stand-in for the host program's NvicVector class: only what the NVIC plug-in calls.
package com.st.microxplorer.mcu;

/** One interrupt vector of the MCU */
public class NvicVector implements Cloneable
{
	private final String name;						//!< vector name, e.g. USART1_IRQn
	private final String comment;					//!< text shown to the user
	final String ip;								//!< owning IP instance, null for core/system vectors
	private final boolean systemHandler;			//!< core system handler
	private final boolean timebaseInterrupt;		//!< HAL time base source
	private final boolean handledByRtos;			//!< handler provided by the RTOS
	private final boolean halHandlerExists;			//!< a HAL handler exists for this vector

	private boolean enabled = false;				//!< interrupt enabled
	private boolean codeOutsideMspInit = false;		//!< init code moved out of MspInit
	private boolean irqHandlerGenerated = true;		//!< IRQ handler generated
	private boolean halHandlerNeeded;				//!< IRQ handler calls the HAL handler
	private int rank = 0;							//!< rank in the init sequence
	private int preemptionPriority = 0;				//!< preemption priority
	private int subPriority = 0;					//!< sub priority

	/** Vector constructor */
	public NvicVector(String name, String comment, String ip, boolean systemHandler, boolean timebaseInterrupt,
			boolean handledByRtos, boolean halHandlerExists)
	{
		this.name = name;
		this.comment = comment;
		this.ip = ip;
		this.systemHandler = systemHandler;
		this.timebaseInterrupt = timebaseInterrupt;
		this.handledByRtos = handledByRtos;
		this.halHandlerExists = halHandlerExists;
		this.halHandlerNeeded = halHandlerExists;
	}

	public String getName() { return name; }
	public String getComment() { return comment; }
	public boolean isSystemHandler() { return systemHandler; }
	public boolean isTimebaseInterrupt() { return timebaseInterrupt; }
	public boolean isHandledByRtos() { return handledByRtos; }
	public boolean halHandlerExists() { return halHandlerExists; }

	public boolean isEnabled() { return enabled; }
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	public boolean isCodeOutsideMspInit() { return codeOutsideMspInit; }
	public void setCodeOutsideMspInit(boolean outside) { codeOutsideMspInit = outside; }
	public boolean isIrqHandlerGenerated() { return irqHandlerGenerated; }
	public void setIrqHandlerGeneratedFromUi(boolean generated) { irqHandlerGenerated = generated; }
	public boolean isHalHandlerNeeded() { return halHandlerNeeded; }
	public void setHalHandlerNeeded(boolean needed) { halHandlerNeeded = needed; }
	public int getRank() { return rank; }
	public void setRank(int rank) { this.rank = rank; }
	public int getPreemptionPriority() { return preemptionPriority; }
	public void setPreemptionPriority(int priority) { preemptionPriority = priority; }
	public int getSubPriority() { return subPriority; }
	public void setSubPriority(int priority) { subPriority = priority; }

	/** @return an independent copy */
	@Override
	public NvicVector clone()
	{
		try
		{
			return (NvicVector) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new AssertionError(e);
		}
	}
}
