// Stand-in for the host program's NVICService class: only what the NVIC plug-in calls.
package com.st.microxplorer.mcu;

import com.st.microxplorer.util.LogicalParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The MCU's interrupt vectors */
public class NVICService
{
	/** Condition parser, set by the host; null means no condition parser */
	public LogicalParser parser = null;

	private final List<NvicVector> vectors;		//!< every vector of the MCU
	private int rankMax = 0;					//!< highest init sequence rank given

	/** @param vectors : the MCU's vectors */
	public NVICService(NvicVector... vectors)
	{
		this.vectors = Arrays.asList(vectors);
	}

	/** @return the vectors of an IP instance, every vector for null */
	public List<NvicVector> getVectors(String ip)
	{
		final List<NvicVector> ret = new ArrayList<NvicVector>();
		for (NvicVector vector : vectors)
		{
			if (ip == null || ip.equals(vector.ip))
			{
				ret.add(vector);
			}
		}
		return ret;
	}

	/** @return the enabled vectors of an IP instance, every enabled vector for null */
	public List<NvicVector> getEnabledVectors(String ip)
	{
		final List<NvicVector> ret = new ArrayList<NvicVector>();
		for (NvicVector vector : getVectors(ip))
		{
			if (vector.isEnabled()) ret.add(vector);
		}
		return ret;
	}

	/** @return true when an enabled vector of the IP (of any for null) has a priority outside 0..15 */
	public boolean isNVICError(String ip)
	{
		for (NvicVector vector : getEnabledVectors(ip))
		{
			if (vector.getPreemptionPriority() < 0 || vector.getPreemptionPriority() > 15
					|| vector.getSubPriority() < 0 || vector.getSubPriority() > 15)
			{
				return true;
			}
		}
		return false;
	}

	/** @return true when every enabled vector whose init code can move has it outside MspInit, and there is one */
	public boolean getSelectForOrderingState()
	{
		boolean any = false;
		for (NvicVector vector : getEnabledVectors(null))
		{
			if (!vector.isSystemHandler() && !vector.isTimebaseInterrupt())
			{
				if (!vector.isCodeOutsideMspInit()) return false;
				any = true;
			}
		}
		return any;
	}

	/** @return true when every enabled vector not handled by the RTOS has its IRQ handler generated, and there is one */
	public boolean getIrqHandlerGenerationState()
	{
		boolean any = false;
		for (NvicVector vector : getEnabledVectors(null))
		{
			if (!vector.isHandledByRtos())
			{
				if (!vector.isIrqHandlerGenerated()) return false;
				any = true;
			}
		}
		return any;
	}

	/** Set the code generation flags of the named vector */
	public void setInterruptParameters(String name, boolean codeOutsideMspInit, boolean irqHandlerGenerated,
			boolean halHandlerNeeded)
	{
		for (NvicVector vector : vectors)
		{
			if (vector.getName().equals(name))
			{
				vector.setCodeOutsideMspInit(codeOutsideMspInit);
				vector.setIrqHandlerGeneratedFromUi(irqHandlerGenerated);
				vector.setHalHandlerNeeded(halHandlerNeeded);
			}
		}
	}

	/** The stand-in keeps no reference parameter cache, so there is nothing to clear */
	public void clearRefParameterCache()
	{
	}

	public int getRankMax() { return rankMax; }
	public void setRankMax(int rankMax) { this.rankMax = rankMax; }
}
