package com.st.microxplorer.plugins.ip.nvic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

/** 
 * Table model of the NVIC tables: one Object[] per row, editable columns and read-only cells.
 */
public class NvicTableModel extends AbstractTableModel
{
	private final ArrayList<Object[]> rows;								//!< cell contents

	private final String[] titles;										//!< Header list

	private final Set<Integer> editableColumns = new HashSet<Integer>();	//!< editable columns

	private final Set<String> readOnlyCells = new HashSet<String>();	//!< read-only cells, "row,column"

	/** 
	 * Constructor
	 * @param rows : one Object[] per row
	 * @param titles : column names
	 */
	public NvicTableModel(ArrayList<Object[]> rows, String[] titles)
	{
		// The list is held as given, so setValueAt writes into the caller's arrays. Each array
		// needs titles.length entries.
		this.rows = rows;
		this.titles = titles;
	}

	@Override
	public int getRowCount()
	{
		return rows.size();
	}

	@Override
	public int getColumnCount()
	{
		return titles.length;
	}

	@Override
	public String getColumnName(int column)
	{
		return titles[column];
	}

	/** @return the class of the column's first value, Object when there is no row */
	@Override
	public Class<?> getColumnClass(int column)
	{
		// JTable picks the renderer and editor from this class, for example a check box for
		// Boolean. A null first value gives Object for the whole column.
		final Object value = rows.isEmpty() ? null : rows.get(0)[column];
		return value != null ? value.getClass() : Object.class;
	}

	@Override
	public Object getValueAt(int row, int column)
	{
		return rows.get(row)[column];
	}

	/** Store the value and notify the table */
	@Override
	public void setValueAt(Object value, int row, int column)
	{
		rows.get(row)[column] = value;
		fireTableCellUpdated(row, column);
	}

	/** @return true when the column is editable and the cell is not read-only */
	@Override
	public boolean isCellEditable(int row, int column)
	{
		// The key is "row,column": row 3 column 1 gives "3,1". The comma keeps row 31 column 1
		// apart from row 3 column 11.
		return editableColumns.contains(column) && !readOnlyCells.contains(row + "," + column);
	}

	/** @param column : column to make editable */
	public void setColumnEditable(int column)
	{
		editableColumns.add(column);
	}

	/** @param column : column to make read only */
	public void resetColumnEditable(int column)
	{
		editableColumns.remove(column);
	}

	/** Make one cell read only */
	public void setCellReadOnly(int row, int column)
	{
		// Read-only cells belong to this model only, so a rebuild that makes a new model drops
		// them.
		readOnlyCells.add(row + "," + column);
	}

	/** Make one cell editable again when its column is */
	public void resetCellReadOnly(int row, int column)
	{
		// Removing a cell that is not read-only does nothing.
		readOnlyCells.remove(row + "," + column);
	}
}
