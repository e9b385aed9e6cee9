package com.st.microxplorer.plugins.ip.nvic;

import com.st.microxplorer.customgui.IconsList;
import com.st.microxplorer.customgui.STGuiConst;
import com.st.microxplorer.mcu.NVICService;
import com.st.microxplorer.stobjects.STScrollPane;
import com.st.microxplorer.util.IMXSemaphore;
import com.st.microxplorer.util.LogicalParser;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTabbedPane;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/**
 * Gui element which holds a table which shows enabled interrupts available and
 * selected for that IP.
 *  
 */
public class NvicIntPanel extends STScrollPane implements AncestorListener, ChangeListener, PropertyChangeListener, IMXSemaphore {

	//!< panel logger
    static final Logger log = Logger.getLogger(NvicIntPanel.class.getName());

    /** Table holding interrupts */
	NvicTable nvicTableInterrupts;

	/** NVIC service */
	NVICService nvic;

	/** Owner IP instance */
	String ipInstance;

	/** Tab semaphore name */
	private String semaphoreName = null;

	/** 
	 * Panel constructor 
	 * @param instance : IP name
	 * @param nvicService : NVIC service
	 * @param saveData : whether the table saves the vectors
	 */
	public NvicIntPanel(final String instance,final NVICService nvicService, boolean saveData) {

	    // MCU ip instance name
		ipInstance = instance;

		// NVIC service
		nvic = nvicService;

		// Create the interrupt table
		nvicTableInterrupts = new NvicTable(instance, null, nvicService);

		// Set before buildTable, so the first build already knows whether it should save vectors.
		nvicTableInterrupts.bSaveVectors = saveData;

		// disable editPrio
		nvicTableInterrupts.editPrio(false);

		nvicTableInterrupts.buildTable(true, false,true);

		// make the Enabled column editable
		nvicTableInterrupts.setColumnEditable(NvicTable.enabledColIdx);

		nvicTableInterrupts.pack();

		setViewportView(nvicTableInterrupts);
		nvicTableInterrupts.setFillsViewportHeight(true);

		nvicTableInterrupts.addPropertyChangeListener(this);
		addAncestorListener(this);

		// Set NVIC tab semaphore name and register it into the parser
		setIpNvicTabSemaphore();
	}

	/** Apply edited values */
	public void ok() {
		// Close table
		nvicTableInterrupts.ok();

		// remove tab semaphore from the parser and reset its name
		removeIpNvicTabSemaphore();
	}

	/** Cancel edited values */
	public void cancel() {
		nvicTableInterrupts.cancel();
		// The table is refreshed from the service after cancel restored the vector parameters.
		update();
	}

	/** Apply (intermediate step before close) edited values */
	public void apply() {
		nvicTableInterrupts.apply();
	}

	/** Restore default values */
	public void restoreDefault() {
		nvicTableInterrupts.restoreDefault();
	}

	/** Update values from service */
	public void update() {
		nvicTableInterrupts.update();
	}


	/**  add parent ancestor listener to trigger update on tab reselection */
	@Override
	public void ancestorAdded(AncestorEvent event) {
		Container parent = this.getParent();
		log.info("NVIC parent = "+parent);
		if (parent instanceof JTabbedPane) {
			// Registration happens once, when first attached to a tab pane. From then on, tab
			// changes trigger the refresh instead of ancestor events.
			removeAncestorListener(this);
			((JTabbedPane)parent).addChangeListener(this);
			update();
		}
	}

	/** not used */
	@Override
	public void ancestorRemoved(AncestorEvent event) {
	}

	/** not used */
	@Override
	public void ancestorMoved(AncestorEvent event) {
	}

	/** update panel on tab selection */
	@Override
	public void stateChanged(ChangeEvent e) {
		if(this.isShowing()){
			update();
		}
	}

	/** @return NVIC semaphore name */
	public String getName()
	{
		// This is the IMXSemaphore name. It is not the Swing component name, and it differs from
		// semaphoreName, which is the key registered in the parser.
		return ipInstance.toUpperCase()+"_NVIC_TAB";
	}

	/** @return the tab semaphore value */
	public double getValue()
	{
		// The value is 1 while registered in the parser and 0 after ok() removes it, so conditions
		// can tell whether the NVIC tab is open.
		if (semaphoreName!=null) return 1;
		else return 0;
	}

	/** put NVIC tab semaphore name into parser */
	private void setIpNvicTabSemaphore()
	{
		final LogicalParser conditionParser = nvic.parser;
		// The null check on semaphoreName keeps the same panel from being registered twice.
		if (conditionParser != null && semaphoreName == null)
		{
			// Set semaphore name 
			semaphoreName = "TEMP_" + ipInstance.toUpperCase() + "_NVIC_SEM";

			// Add semaphores into parser for NVIC tab panel
			conditionParser.addSemaphore(semaphoreName, this);
		}
	}

	/** remove NVIC tab semaphore from the parser and reset its name. */
	private void removeIpNvicTabSemaphore()
	{
		final LogicalParser conditionParser = nvic.parser;

		if (conditionParser != null)
		{
			// Remove NVIC tab semaphore from parser if exists
			if(semaphoreName != null)
			{
				conditionParser.removeSemaphore(semaphoreName);
				// Set semaphore name to null
				semaphoreName = null;
			}
		}
	}

	/** Update the NVIC tab icon in case of error */
	private void updateTabIcon()
	{
		// fetch tabbed into parent
		Container parent = this.getParent();

		// Walks up the parent chain until a JTabbedPane is found. It assumes the panel sits inside
		// one. With no tab pane above, it ends on a null parent.
		while (!(parent instanceof JTabbedPane))
		{
			parent = parent.getParent();
		} 

		// cast into tabbed pane
		JTabbedPane jTabbedPaneIp = (JTabbedPane)parent;

		// for each
		for (int i = 0; i < jTabbedPaneIp.getTabCount(); i++)
		{
			final Component panel= jTabbedPaneIp.getComponentAt(i);
			
			// Every NvicIntPanel tab gets the icon for the same global NVIC error state, not only
			// this panel's tab.
			if (panel instanceof NvicIntPanel)
			{
				if (nvic.isNVICError(null))
				{
					// Show warning icon on IP tab
					jTabbedPaneIp.setIconAt(i,IconsList.ConfigIssue.getIcon(STGuiConst.resizeInt(16.0)));
				}
				else
				{
					// Reset IP tab icon
					jTabbedPaneIp.setIconAt(i,IconsList.ConfigOK.getIcon(STGuiConst.resizeInt(16.0)));
				}				
			}
		}
	}
	
	/** update tab icon in case of table refresh event */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("EventGuiTabStatusChanged")) {
			updateTabIcon();
		}
		
	}
}
