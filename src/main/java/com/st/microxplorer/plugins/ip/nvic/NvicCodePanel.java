package com.st.microxplorer.plugins.ip.nvic;

import com.st.microxplorer.mcu.NVICService;
import com.st.microxplorer.stobjects.STScrollPane;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Gui element of the code generation tab: holds the table of the enabled interrupts and applies
 * the "Select/deselect all" header events to it.
 */
public class NvicCodePanel extends STScrollPane implements PropertyChangeListener {

	/** Number of enabled interrupts shown, set by the table on each build */
	int enabledIntNum = 0;

	/** Table holding the code generation options */
	NvicCodeSelectionTable codeSelectionTable;

	/** 
	 * Panel constructor 
	 * @param nvicService : NVIC service
	 */
	public NvicCodePanel(final NVICService nvicService) {
		codeSelectionTable = new NvicCodeSelectionTable(this, nvicService);
		codeSelectionTable.buildTable();
		setViewportView(codeSelectionTable);
	}

	/** Apply edited values and close */
	public void ok() {
		codeSelectionTable.ok();
	}

	/** Apply (intermediate step before close) edited values */
	public void apply() {
		codeSelectionTable.apply();
	}

	/** Cancel edited values, then show the restored ones */
	public void cancel() {
		codeSelectionTable.cancel();
		// The cells still hold the edited values after the cancel, so the rebuild shows the
		// restored ones.
		codeSelectionTable.buildTable();
	}

	/** Set every editable cell of the header's column to the header state, then rebuild */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The orderInitCodeEvent name selects the init ordering column; any other event name
		// selects the handler generation column.
		final int column = NvicCodeSelectionTable.orderInitCodeEvent.equals(evt.getPropertyName())
				? NvicCodeSelectionTable.initOrderingColIdx : NvicCodeSelectionTable.handlerGenColIdx;
		// Only the first enabledIntNum rows are set, which is the count from the last build.
		for (int row = 0; row < enabledIntNum; row++) {
			// Locked cells keep their value: in the tests a header click leaves the system handler
			// and time base rows unchanged.
			if (codeSelectionTable.isCellEditable(row, column)) {
				codeSelectionTable.setValueAt(evt.getNewValue(), row, column);
			}
		}
		// The rebuild recomputes locks that depend on other cells, such as "Call HAL handler" once
		// "Generate IRQ handler" is cleared.
		codeSelectionTable.buildTable();
	}
}
