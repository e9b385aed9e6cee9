package com.st.microxplorer.plugins.ip.nvic;

import com.st.microxplorer.mcu.NVICService;
import com.st.microxplorer.mcu.NvicVector;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/** 
 * Table showing the interrupts of an IP instance: enabled state and priorities.
 */
public class NvicTable extends JTable
{
	/** Event fired when the interrupt state may have changed the tab status */
	static final String tabStatusChangedEvent = "EventGuiTabStatusChanged";

	/**
	 * The column indexes follow the order of title.
	 */
	static final int enabledColIdx = 1;
	private static final int preemptionPrioColIdx = 2;
	private static final int subPrioColIdx = 3;

	private final String[] title =								//!< Header list
		new String[] {"Interrupt Table", "Enabled", "Preemption Priority", "Sub Priority"};

	private final String ipInstance;							//!< Owner IP instance

	private final NVICService nvic;								//!< NVIC

	/**
	 * Set before building: the first build made with it set saves the cancel point.
	 */
	boolean bSaveVectors = false;								//!< builds save the vectors for cancel

	private boolean prioEditable = false;						//!< priority columns editable

	private final Set<Integer> editableColumns = new HashSet<Integer>();	//!< columns made editable

	private List<NvicVector> rowVectors = new ArrayList<NvicVector>();	//!< vector of each row

	private List<NvicVector> savedVectors = null;				//!< vectors saved for cancel

	/**
	 * Kept so that update() rebuilds with the same filter. All are false before the first build.
	 */
	private boolean ipVectorsOnly, withSystemHandlers, withDisabled;	//!< options of the last build

	/** 
	 * Constructor
	 * @param ipInstance : IP instance name
	 * @param owner : listener of the table events, may be null
	 * @param nvicService : NVIC reference
	 */
	public NvicTable(String ipInstance, PropertyChangeListener owner, NVICService nvicService)
	{
		this.ipInstance = ipInstance;
		this.nvic = nvicService;
		if (owner != null)
		{
			addPropertyChangeListener(owner);
		}
	}

	/** @param editable : whether the priority columns are editable in the following builds */
	public void editPrio(boolean editable)
	{
		prioEditable = editable;
	}

	/** 
	 * Fill the table from the service
	 * @param ipVectorsOnly : only the vectors of the IP instance
	 * @param withSystemHandlers : include the system handlers
	 * @param withDisabled : include the disabled vectors
	 * @return the new table model
	 */
	public NvicTableModel buildTable(boolean ipVectorsOnly, boolean withSystemHandlers, boolean withDisabled)
	{
		this.ipVectorsOnly = ipVectorsOnly;
		this.withSystemHandlers = withSystemHandlers;
		this.withDisabled = withDisabled;

		rowVectors = new ArrayList<NvicVector>();
		final ArrayList<Object[]> elems = new ArrayList<Object[]>();
		// With ipVectorsOnly false, null is passed instead of the instance name.
		for (NvicVector vector : nvic.getVectors(ipVectorsOnly ? ipInstance : null))
		{
			// System handlers are kept only with withSystemHandlers, and disabled vectors only
			// with withDisabled.
			if ((withSystemHandlers || !vector.isSystemHandler()) && (withDisabled || vector.isEnabled()))
			{
				// rowVectors and elems grow together, so model row i is rowVectors.get(i).
				// setValueAt relies on this.
				rowVectors.add(vector);
				elems.add(new Object[] {vector.getComment(), vector.isEnabled(),
						vector.getPreemptionPriority(), vector.getSubPriority()});
			}
		}

		// Only the first build saves, so later rebuilds (update, restoreDefault) keep the cancel
		// point. Only apply() moves it.
		if (bSaveVectors && savedVectors == null)
		{
			// This runs after the rows are chosen because saveVectors copies rowVectors, so only
			// the shown rows can be cancelled.
			saveVectors();
		}

		final NvicTableModel model = new NvicTableModel(elems, title);
		// Each build makes a fresh model that knows no editable column, so the remembered ones are
		// set again.
		for (int column : editableColumns)
		{
			model.setColumnEditable(column);
		}
		if (prioEditable)
		{
			model.setColumnEditable(preemptionPrioColIdx);
			model.setColumnEditable(subPrioColIdx);
		}
		setModel(model);
		return model;
	}

	/** 
	 * set editable for a given column, in this build and the following ones
	 * @param column : column to make editable
	 **/
	public void setColumnEditable(int column)
	{
		// The set covers later builds and the cast covers the current one. buildTable must have
		// run first, or the model is not an NvicTableModel and the cast throws.
		editableColumns.add(column);
		((NvicTableModel) getModel()).setColumnEditable(column);
	}

	/** Adjust each column to its widest header or cell */
	public void pack()
	{
		for (int column = 0; column < getColumnCount(); column++)
		{
			final TableColumn col = getColumnModel().getColumn(column);
			// Row -1 asks the header renderer for the title cell.
			int width = getTableHeader().getDefaultRenderer().getTableCellRendererComponent(this,
					col.getHeaderValue(), false, false, -1, column).getPreferredSize().width;
			for (int row = 0; row < getRowCount(); row++)
			{
				width = Math.max(width, prepareRenderer(getCellRenderer(row, column), row, column).getPreferredSize().width);
			}
			// Example: a 80 px title, a widest cell of 120 px and a 1 px spacing give 121.
			col.setPreferredWidth(width + getIntercellSpacing().width);
		}
	}

	/** Trap cell edit to set the value on the row's vector, then notify the tab status */
	@Override
	public void setValueAt(Object value, int row, int column)
	{
		// The row must be below the row count of the last build.
		final NvicVector vector = rowVectors.get(row);
		switch (column)
		{
		case enabledColIdx:
			// Going through toString accepts a Boolean or the text "true"/"false". Any other text
			// gives false.
			vector.setEnabled(Boolean.parseBoolean(value.toString()));
			break;
		case preemptionPrioColIdx:
			// Non-numeric text throws here, before the cell changes or the event fires.
			vector.setPreemptionPriority(Integer.parseInt(value.toString()));
			break;
		case subPrioColIdx:
			vector.setSubPriority(Integer.parseInt(value.toString()));
			break;
		// Other columns change only the cell.
		default:
			break;
		}
		getModel().setValueAt(value, row, column);
		// The old and new values always differ, so the event fires on every call.
		firePropertyChange(tabStatusChangedEvent, false, true);
	}

	/** Save the rows' vectors for cancel */
	private void saveVectors()
	{
		savedVectors = new ArrayList<NvicVector>();
		for (NvicVector vector : rowVectors)
		{
			// Clones are saved so later edits to the live vectors leave the cancel point
			// unchanged.
			savedVectors.add(vector.clone());
		}
	}

	/** Save the current state for a later cancel */
	public void apply()
	{
		if (bSaveVectors)
		{
			saveVectors();
		}
	}

	/** Drop the saved state */
	public void ok()
	{
		// A cancel after ok changes nothing until a build or apply saves again.
		savedVectors = null;
	}

	/** Put back the enabled state and priorities of the saved vectors */
	public void cancel()
	{
		if (savedVectors != null)
		{
			// Matching by name against every vector still works after the rows were rebuilt. The
			// table itself is not rebuilt here.
			final List<NvicVector> vectors = nvic.getVectors(null);
			for (NvicVector saved : savedVectors)
			{
				for (NvicVector vector : vectors)
				{
					if (vector.getName().equals(saved.getName()))
					{
						vector.setEnabled(saved.isEnabled());
						vector.setPreemptionPriority(saved.getPreemptionPriority());
						vector.setSubPriority(saved.getSubPriority());
					}
				}
			}
		}
	}

	/** Disable the rows' vectors but system handlers, with priorities 0, then update */
	public void restoreDefault()
	{
		for (NvicVector vector : rowVectors)
		{
			// System handlers keep their state and priorities.
			if (!vector.isSystemHandler())
			{
				vector.setEnabled(false);
				vector.setPreemptionPriority(0);
				vector.setSubPriority(0);
			}
		}
		// The rebuild shows the new values and notifies the tab status.
		update();
	}

	/** Rebuild from the service with the last options, then notify the tab status */
	public void update()
	{
		buildTable(ipVectorsOnly, withSystemHandlers, withDisabled);
		pack();
		firePropertyChange(tabStatusChangedEvent, false, true);
	}
}
