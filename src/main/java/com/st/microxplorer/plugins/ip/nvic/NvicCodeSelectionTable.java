package com.st.microxplorer.plugins.ip.nvic;

import com.st.components.swing.EachRowEditor;
import com.st.components.swing.SelectComboBox;
import com.st.components.swing.ToolPreferences;
import com.st.microxplorer.customgui.STGuiConst;
import com.st.microxplorer.mcu.NVICService;
import com.st.microxplorer.mcu.NvicVector;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** 
 * Table showing enabled interrupts and current configuration for:
 *  - out of MspInit() sequence initialization code
 *  - IRQHandler generation
 *  - call to HAL IRQHander
 * */

public class NvicCodeSelectionTable extends JTable
{

	/**
	 * Receives the orderInitCode and generateIrqHandler property changes that the two checkbox
	 * headers fire.
	 */
	private NvicCodePanel panel = null;						//!< owner panel

	private final NVICService nvic;							//!< NVIC

	private ArrayList<Object[]> elems = null;				//!< cell contents

	private String[] interrupts = null;						//!< Interrupt list

	private final String[] title =							//!< Header list 
		new String[] {"Enabled interrupt table", "", "", "Call HAL handler"};											

	private ArrayList<NvicVector> savedVectors = null;		//!< vector saved on apply

	/**
	 * Keyed by the text shown in column 0, with "Time base: " in front for the time base vector,
	 * so a row's label is the key that finds its vector.
	 */
	private HashMap<String, NvicVector> hashVectors = new HashMap<String, NvicVector>(); //!< Vector mapping

	/**
	 * Column layout of the model. The four entries of title follow the same order, so any change
	 * here must be made there as well.
	 */
	private static final int enabledIrqColIdx = 0;
	static final int initOrderingColIdx = 1;
	static final int handlerGenColIdx = 2;
	private static final int callHALhandlerColIdx = 3;

	private NvicTableRenderer nvicRenderer = null;  		//!< Cell renderer
	private EachRowEditor editor = null;             		//!< Cell editor

	/**
	 * This prefix goes in front of the comment both in buildTable(Collection) and in the hash key.
	 * The two must stay identical or the lookups return null.
	 */
	private static final String timeBaseSource = "Time base: ";
	
	/** 
	 * Constructor 
	 * @param codePanel : owner panel
	 * @param nvicService : NVIC reference
	 */
	public NvicCodeSelectionTable(NvicCodePanel codePanel, NVICService nvicService)
	{

		this.panel = codePanel;

		this.nvic = nvicService;

		setName("nviccodeselectiontable");

		// force row height
		setRowHeight(STGuiConst.resizeInt(20.0));

		// create checkbox header with associated actionListener for each checkbox header
		this.initOrderingCheckboxHeader = 
				new CheckBoxHeader("Select for init sequence ordering",
						new CheckBoxHeaderItemListener(initOrderingColIdx),
						nvic.getSelectForOrderingState());

		initOrderingCheckboxHeader.setToolTipText("Select/deselect all");
		// The listeners are registered in the constructor, so a header that is set up again in
		// buildTable keeps notifying the panel.
		initOrderingCheckboxHeader.addPropertyChangeListener(orderInitCodeEvent, panel);

		this.handlerGenerationCheckboxHeader = 
				new CheckBoxHeader("Generate IRQ handler",
						new CheckBoxHeaderItemListener(handlerGenColIdx), 
						nvic.getIrqHandlerGenerationState());
		handlerGenerationCheckboxHeader.setToolTipText("Select/deselect all");

		handlerGenerationCheckboxHeader.addPropertyChangeListener(generateIrqHandlerEvent, panel);
		
		
	}
	
	/** Save the current vector state and column widths */
	public void apply()
	{
		saveVectors();

		saveColumnWidth();
	}

	/** On ok memory is cleaned & column saved */
	public void ok()
	{
		// Dropping the snapshot makes the next buildTable() take a fresh one, so a later cancel
		// goes back to the state confirmed by ok.
		this.savedVectors = null;
		saveColumnWidth();
	}

	/** On cancel change are reverted and column not saved  */
	public void cancel()
	{
		//Restore all initial interrupt vector parameters
		if (savedVectors != null)
		{
			// Only name and the three code flags are put back. Ranks given while the dialog was
			// open stay as they are.
			for(NvicVector vector : savedVectors)
			{
				this.nvic.setInterruptParameters(vector.getName(), vector.isCodeOutsideMspInit(),
						vector.isIrqHandlerGenerated(), vector.isHalHandlerNeeded());
			}
		}
	}

	/** 
	 * Fill table from a list of @link NvicVector
	 * @param vectors : vector list
	 * @return the new table model
	 * */
	public NvicTableModel buildTable(Collection<NvicVector> vectors)
	{
		ArrayList<Object[]> newElems = new ArrayList<Object[]>();

		// Sized to every vector passed in, but only enabled vectors are written. If a vector is
		// disabled, slots past the row count stay null and rows line up with later names.
		interrupts = new String[vectors.size()];

		nvicRenderer=new NvicTableRenderer();

		int cur = 0;

		editor=new EachRowEditor("NVIC Table", this);

		// Runs before the vectors are read, so each row reflects current reference parameters.
		nvic.clearRefParameterCache();

		for(NvicVector curVector : vectors)
		{
			interrupts[cur] = curVector.getName();

			// prepare a line 
			if (curVector.isEnabled())
			{
				Object[] elem = new Object[title.length];

				// Column 0 must exactly match the key stored in hashVectors by buildTable().
				// setValueAt and getCellRenderer look up the vector through this text.
				if (curVector.isTimebaseInterrupt()) {
					// @attention is also used as key to retrieve the vector
					elem[enabledIrqColIdx] = timeBaseSource + curVector.getComment();
				}
				else {
					// @attention is also used as key to retrieve the vector
					elem[enabledIrqColIdx] = curVector.getComment();
				}
				elem[initOrderingColIdx] = curVector.isCodeOutsideMspInit();
				elem[handlerGenColIdx] = curVector.isIrqHandlerGenerated();
				elem[callHALhandlerColIdx] = curVector.isHalHandlerNeeded();

				// Set tooltip for the first column
				nvicRenderer.addToolTip(cur, enabledIrqColIdx, curVector.getName());

				newElems.add(elem);

				cur++;
			}
		}

		elems = newElems;

		// Create table model
		final NvicTableModel model = new NvicTableModel(elems, title);
		setModel(model);

		// enable cell editing only on the correct columns
		for(int i=0;i<model.getColumnCount();i++)
		{
			// Column 0 gets the tooltip renderer and stays read-only. Every other column becomes
			// editable, and cells are then locked one by one below.
			if (i==enabledIrqColIdx)
			{
				TableColumn col=getColumnModel().getColumn(i);
				col.setCellRenderer(nvicRenderer);
			}
			else
			{
				// all columns but the first one are editable
				model.setColumnEditable(i);
			}
		}

		// disable column reordering
		getTableHeader().setReorderingAllowed(false);

		// set read-only cells according to each vector
		// (/!\ do not use the column index here but the row index)
		for(int i=0;i<model.getRowCount();i++)
		{
			// Get vector name to retrieve the associated vector
			final String name = (String)model.getValueAt(i, enabledIrqColIdx);

			// Get the table of the interrupt vector by name
			final NvicVector vector = getNvicVector(name);

			// A row whose label has no key in hashVectors keeps all its cells editable. This
			// happens when the table was filled without going through buildTable().
			if (vector!=null)
			{
				// Disable modification of the the system interrupt on 'Separate init code' column & time base
				if (vector.isSystemHandler() || vector.isTimebaseInterrupt())
				{
					model.setCellReadOnly(i, initOrderingColIdx);
				}

				// Disable modification of the "Generate IRQ handler" column for RTOS handled IRQ
				if (vector.isHandledByRtos()) {
					model.setCellReadOnly(i, handlerGenColIdx);
				}

				// Disable modification of the "Call HAL handler" column if the IRQ handler won't be generated or if the IRQ have no HAL handler
				if (!vector.halHandlerExists() || !vector.isIrqHandlerGenerated())
				{
					model.setCellReadOnly(i, callHALhandlerColIdx);
				}
			}
		}

		// Adjust checkbox properties for the boolean columns
		for(int i=initOrderingColIdx;i<model.getColumnCount();i++)
		{

			final TableColumn tc=getColumnModel().getColumn(i);
			tc.setCellEditor(this.getDefaultEditor(Boolean.class));
			tc.setCellRenderer(this.getDefaultRenderer(Boolean.class));
		}

		// Adjust Checkbox header properties
		getColumnModel().getColumn(initOrderingColIdx).setHeaderRenderer(this.initOrderingCheckboxHeader);

		// The header state comes from the service on every build, because the rows may have
		// changed since construction.
		this.initOrderingCheckboxHeader.setSelectionState(nvic.getSelectForOrderingState());

		getColumnModel().getColumn(handlerGenColIdx).setHeaderRenderer(this.handlerGenerationCheckboxHeader);
		this.handlerGenerationCheckboxHeader.setSelectionState(nvic.getIrqHandlerGenerationState());

		// Fire data updated
		model.fireTableDataChanged();

		// Pack columns
		pack();

		// return table model
		return model;
	}

	/** 
	 *  Save enabled interrupt state 
	 *  Used to restore it on cancel by @see cancel()
	 */
	private void saveVectors()
	{
		// list the enable interrupts
		final List<NvicVector> vectors = nvic.getEnabledVectors(null);

		// allocate and fill a new array list
		savedVectors = new ArrayList<NvicVector>();
		for (final NvicVector vector : vectors)
		{
			savedVectors.add(vector.clone());
		}
	}

	/** 
	 * creates the nvic table based on the elements currently configured in the enabled vectors / @see com.st.microxplorer.mcu.NVICService
	 */
	public NvicTableModel buildTable()
	{
		// allocate table content
		List<NvicVector> uiVectors;

		// list enabled interrupt
		uiVectors = nvic.getEnabledVectors(null);

		// set number of enabled & configurable interrupt
		panel.enabledIntNum = uiVectors.size();

		// allocate and fill the hash map
		hashVectors = new HashMap<String, NvicVector>();

		// Save configured state of enabled interrupt for cancel operation
		// @sa cancel()
		if (savedVectors == null)
		{
			// The snapshot is taken only once per dialog session. A rebuild after edits must not
			// overwrite the state that cancel restores.
			savedVectors = new ArrayList<NvicVector>();
			for (final NvicVector curVector : uiVectors)
			{
				savedVectors.add(curVector.clone());
			}
		}

		// update & fill hash
		for (final NvicVector curVector : uiVectors)
		{
			// Put name of elemnt
			if (curVector.isTimebaseInterrupt()) {
				hashVectors.put(timeBaseSource+curVector.getComment(), curVector);
			}
			else {
				hashVectors.put(curVector.getComment(), curVector);
			}
		}

		// Fill table from uiVectors
		return buildTable(uiVectors);
	}

	/** Adjust column width */
	public void pack()
	{
		for (int i = 0; i < this.getColumnCount(); i++)
		{
			packColumn(i, 0);
		}

		// Saved widths take priority over the widths computed from content. A column with no saved
		// preference keeps its packed width.
		restoreColumnWidth();

		doLayout();
	}

	/** 
	 * set editable for a given column
	 * @param column : column to make editable
	 **/
	public void setColumnEditable(int column)
	{
		((NvicTableModel) getModel()).setColumnEditable(column);
	}

	/** 
	 * reset editable for a given column
	 * @param column : column to make read only
	 **/
	public void resetColumnEditable(int column)
	{
		((NvicTableModel) getModel()).resetColumnEditable(column);
	}

	/** 
	 * set the editor for a given cell
	 * @param row : cell line index
	 * @param column : cell column index
	 * @param comp : editor component
	 **/
	public void setEditorAt(int row, int column, JComponent comp)
	{
		editor.setEditorAt(row, column, comp);
		editor.setEditable(row,column,true);
	}

	/** 
	 * get the editor for a given cell
	 * @param row : cell line index
	 * @param column : cell column index
	 **/
	public SelectComboBox getEditorAt(int row, int column)
	{
		return editor.getCombo(row, column);
	}

	// Adjust column size according to their contents 
	private void packColumn(int vColIndex, int margin)
	{
		TableColumnModel colModel = getColumnModel();
		TableColumn col = colModel.getColumn(vColIndex);
		int width = 0;

		// Get width of column header
		TableCellRenderer renderer = col.getHeaderRenderer();
		if (renderer == null)
		{
			renderer = getTableHeader().getDefaultRenderer();
		}

		Component comp = renderer.getTableCellRendererComponent(this, col.getHeaderValue(), false, false, 0, 0);
		width = comp.getPreferredSize().width;

		// Get maximum width of column data
		for (int r = 0; r < getRowCount(); r++)
		{
			renderer = getCellRenderer(r, vColIndex);
			comp = renderer.getTableCellRendererComponent(this, getValueAt(r, vColIndex), false, false, r, vColIndex);
			width = Math.max(width, comp.getPreferredSize().width);
		}

		// Add margin
		width += 2 * margin;

		// Set the column's width to width
		col.setPreferredWidth(width);
		col.setWidth(width);

		col.setResizable(true);

		// max column width is 8x time the default width
		if (vColIndex == enabledIrqColIdx) {
			// Example: a packed width of 120 gives a limit of 960 for the IRQ column and 480 for
			// any other column.
			col.setMaxWidth(width*8);
		}
		else {
			// max column width is 4x time the default width
			col.setMaxWidth(width*4);
		}
	}

	/** @return the table interrupts */
	public String[] getInterrupts()
	{
		return interrupts;
	}

	/** @return the selected table interrupt */
	public String getSelectedInterrupt()
	{
		final int selected = getSelectedRow();
		// getSelectedRow is a view index used directly into interrupts. The table has no sorter
		// and no column reordering, so view and model rows are the same.
		return selected >= 0 ? interrupts[selected] : null;
	}

	/** @return the selected interrupts table interrupt */
	public String[] getSelectedInterrupts()
	{
		final int[] selected = getSelectedRows();
		if (selected.length > 0)
		{
			String[] ret = new String[selected.length];
			for (int i = 0; i < selected.length; i++)
			{
				ret[i] = interrupts[selected[i]];
			}
			return ret;
		}
		// Returns null rather than an empty array when nothing is selected.
		return null;
	}

	/** Select a list of interrupt */
	public void selectInterrupts(String[] toBeSelected)
	{
		final ListSelectionModel model = getSelectionModel();

		model.clearSelection();
		for (String interrupt : toBeSelected)
		{
			for (int i = 0; i < getRowCount(); i++)
			{
				if (interrupts[i].equals(interrupt))
				{
					model.addSelectionInterval(i, i);
				}
			}
		}
	}

	/** Scroll to a given interrupt */
	public void scrollToInterrupt(String interrupt)
	{
		if (interrupt != null)
		{
			for (int i = 0; i < getRowCount(); i++)
			{
				if (interrupts[i].equals(interrupt))
				{
					scrollRectToVisible(getCellRect(i, enabledIrqColIdx, true));
					setRowSelectionInterval(i, i);

					return;
				}
			}
		}
	}

	/** 
	 * add tooltip for a given cell 
	 * @param row : cell line index
	 * @param column : cell column index
	 * @param tooltip : tooltip value added to the cell
	 **/
	public void addToolTip(int row, int column, String tooltip)
	{
		if (nvicRenderer != null)
		{
			nvicRenderer.addToolTip(row,column,tooltip);
		}
	}

	/** 
	 * remove tooltip for a given cell 
	 * @param row : cell line index
	 * @param column : cell column index
	 **/
	public void removeToolTip(int row, int column)
	{
		if (nvicRenderer != null)
		{
			nvicRenderer.removeToolTip(row,column);
		}
	}

	/** 
	 * set color font for a given cell 
	 * @param row : cell line index
	 * @param column : cell column index
	 * @param color
	 **/
	public void setFontColor(int row, int column, Color color)
	{
		if (nvicRenderer != null)
		{
			nvicRenderer.setFontColor(row, column, color);
		}
	}

	/** Trap cell edit to associate back value to interrupt vector,
	 * then forward to default table model
	 */
	@Override
	public void setValueAt(Object value, int row, int column)
	{
		if (value!=null)
		{
			// Get vector name to retrieve the associated vector
			final String name = (String)this.getValueAt(row,enabledIrqColIdx);

			final NvicVector vector = hashVectors.get(name);
			if (vector != null)
			{
				// Goes through toString, so both Boolean values and the strings "true"/"false"
				// coming from editors are accepted. Any other text counts as false.
				final boolean booleanValue = Boolean.parseBoolean(value.toString());

				switch (column)
				{
				case initOrderingColIdx:{
					// value is true if the init code is outside MspInit
					vector.setCodeOutsideMspInit(booleanValue);
					
					// Each switch to outside MspInit takes the next rank, so the vector set last
					// comes last in the init sequence. Unchecking leaves the rank and rankMax as
					// they are.
					if (vector.isCodeOutsideMspInit())
					{
						// increment the rank and assign it
						nvic.setRankMax(nvic.getRankMax()+1);
						vector.setRank(nvic.getRankMax());
					}
					// Set before the model write, so header item events triggered by this cell
					// edit do not fire a column-wide select-all back to the panel.
					disableColumnUpdate = true; }
				break;

				case handlerGenColIdx:{
					// value is true if the irq handler must be generated
					vector.setIrqHandlerGeneratedFromUi(booleanValue);

					disableColumnUpdate = true;

					// Update Call HAL halder value according to previous column status
					if (!booleanValue)
					{
						((NvicTableModel)getModel()).setCellReadOnly(row, callHALhandlerColIdx);
					}
					else {
						((NvicTableModel)getModel()).resetCellReadOnly(row, callHALhandlerColIdx);
					}
					break; }

				case callHALhandlerColIdx:
					// value is true if the call to the HAL irq handler is needed
					vector.setHalHandlerNeeded(booleanValue);
					break;
					
				default:
					break;
				}
			}

			// Must be here - not before - to allow additional operations before enabling back column update.
			this.getModel().setValueAt(value, row, column);
			disableColumnUpdate = false;
		}
	}

	/** Value is proxied to the table model */
	@Override
	public Object getValueAt(int row, int col)
	{
		Object ret=getModel().getValueAt(row, col);
		switch (col)
		{
		case enabledIrqColIdx :
			return ret;
		case initOrderingColIdx:
		case handlerGenColIdx:
		case callHALhandlerColIdx:
			if (ret instanceof String)
			{
				// Editors may store the value as text. Converting it here keeps the Boolean
				// renderer and editor working on every boolean column.
				return ret.equals("true");
			}
			return ret;
		default:
			return null;
		}
	}
	
	/** Save column width */
	public void saveColumnWidth()
	{
		final ToolPreferences prefs=ToolPreferences.getPreferencesAccessor();
		final TableColumnModel colModel = getColumnModel();
		final String tableName="codeselection";	

	    for (int i = 0; i < getColumnCount(); i++)
	    {
	        final TableColumn col = colModel.getColumn(i);
	        // The key is indexed by view column, for example "nvic.codeselectiontable.column2".
	        // Column reordering is turned off so the indices stay stable.
	        prefs.writeString("nvic."+tableName+"table.column"+i,""+col.getPreferredWidth());
	    }
	}

	// Restore column size 
	private void restoreColumnWidth()
	{
		final ToolPreferences prefs=ToolPreferences.getPreferencesAccessor();
		final TableColumnModel colModel = getColumnModel();
		final String tableName="codeselection";	

	    for (int i = 0; i < getColumnCount(); i++)
	    {
	        final TableColumn col = colModel.getColumn(i);
	        String val=prefs.readString("nvic."+tableName+"table.column"+i, null);
	        if (val!=null)
	        {
	        	try 
	        	{
	        		col.setPreferredWidth(Integer.parseInt(val));
	        		col.setWidth(Integer.parseInt(val));
	        	}
	        	catch (Exception e)
	        	{}
	        }
	    }
	}

	public NvicVector getNvicVector(String name)
	{
		return hashVectors.get(name);
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) 
	{
		Object value = getValueAt(row, column);

		if (value != null)
		{
			if(value instanceof Boolean) 
			{
				final String name = (String)this.getValueAt(row,enabledIrqColIdx);

				final NvicVector vector = getNvicVector(name);

				// check if element match conditions
				if ((vector!=null) 
						&& (((vector.isSystemHandler() || vector.isTimebaseInterrupt()) && column==initOrderingColIdx)
							|| (vector.isHandledByRtos() && column==handlerGenColIdx)
						|| (!vector.halHandlerExists() || !vector.isIrqHandlerGenerated()) && (column==callHALhandlerColIdx)))
				{
					// A new renderer is created on every call, so the tooltip and enabled state
					// set on one cell do not carry over to others.
					return new DisabledCellRenderer();
				}
				else {
					return new EnabledCellRenderer();
				}
			}     

			TableColumn col = getColumnModel().getColumn(column);    		
			return col.getCellRenderer();
		}

		return super.getCellRenderer(row, column);
	}

	/** Renderer for read-only cells, with an explanatory tooltip */
	public class DisabledCellRenderer extends DefaultTableCellRenderer 
	{
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			TableCellRenderer renderer=getDefaultRenderer(value.getClass());
			
		    Component comp= renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			if (column==initOrderingColIdx)
				((JComponent)comp).setToolTipText("System interrupt initialization code can't be relocated");
			else if (column==handlerGenColIdx)
				((JComponent)comp).setToolTipText("IRQ handler is provided by FreeRTOS");
			else if (column==callHALhandlerColIdx)
			{
				Object generateIRQHandler = NvicCodeSelectionTable.this.getValueAt(row, handlerGenColIdx);
				// A generated handler with the cell still locked means the vector has no HAL
				// handler. Otherwise the lock comes from the unchecked generate column.
				if (generateIRQHandler instanceof Boolean && (boolean)generateIRQHandler)
					((JComponent)comp).setToolTipText("No HAL handler to be called");
				else
					((JComponent)comp).setToolTipText("\"Generate IRQ Handler\" is deselected.");
			}

			comp.setEnabled(false);

		    return comp;
		}
	}

	/** Renderer for editable cells, with tooltip */
	public class EnabledCellRenderer extends DefaultTableCellRenderer 
	{
		public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column)
		{
			TableCellRenderer renderer=getDefaultRenderer(value.getClass());

			Component comp= renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			// Only the init ordering column has a state-dependent tooltip. The tooltip is cleared
			// elsewhere because renderer components are reused.
			if (column==initOrderingColIdx)
			{
				if ((Boolean) value)
				{
					((JComponent)comp).setToolTipText("Interrupt initialization code is moved after the initialization code of all the peripherals");
				}
				else {
					((JComponent)comp).setToolTipText("Interrupt initialization code is located in the HAL peripheral MspInit callback");
				}
			}
			else{
				((JComponent)comp).setToolTipText(null);
			}
			
			comp.setEnabled(true);

			return comp;
		}
	}

	protected static final String orderInitCodeEvent = "orderInitCode";
	protected static final String generateIrqHandlerEvent = "generateIrqHandler";

	protected CheckBoxHeader initOrderingCheckboxHeader = null;
	protected CheckBoxHeader handlerGenerationCheckboxHeader = null;

	protected boolean disableColumnUpdate = false;

	/** Manage header click action*/
	class CheckBoxHeaderItemListener implements ItemListener
	{

		int column;

		public CheckBoxHeaderItemListener(int column)
		{
			this.column = column;
		}

		public void itemStateChanged(ItemEvent e)
		{
			Object source = e.getSource();
			if (!(source instanceof AbstractButton))
			{
				return;
			}

			boolean checked = e.getStateChange() == ItemEvent.SELECTED;

			switch (column) 
			{
			case initOrderingColIdx:
			{
				if (NvicCodeSelectionTable.this.initOrderingCheckboxHeader!=null)
				{
					// Skipped during a cell edit, so a header changing state because of that edit
					// does not apply the new value to every row.
					if (disableColumnUpdate) return;

					// Fire event to the panel
					NvicCodeSelectionTable.this.initOrderingCheckboxHeader.firePropertyChange(orderInitCodeEvent, !checked, checked);
				}
			}
			break;

			case handlerGenColIdx:
			{
				if (NvicCodeSelectionTable.this.handlerGenerationCheckboxHeader!=null)
				{
					if (disableColumnUpdate) return;

					// Fire event to the panel
					NvicCodeSelectionTable.this.handlerGenerationCheckboxHeader.firePropertyChange(generateIrqHandlerEvent, !checked, checked);
				} 
			}
			break;

			case callHALhandlerColIdx:
				
			default:
				break;
			}
		}
	}
}
