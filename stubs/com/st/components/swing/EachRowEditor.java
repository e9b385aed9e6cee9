// Stand-in for the host program's EachRowEditor class: only what the NVIC plug-in calls.
package com.st.components.swing;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTable;

/** Editor components and editable state set cell by cell */
public class EachRowEditor
{
	private final Map<String, JComponent> editors = new HashMap<String, JComponent>();	//!< editor by cell
	private final Map<String, Boolean> editable = new HashMap<String, Boolean>();		//!< editable state by cell

	/** @param name : editor name
	 *  @param table : edited table */
	public EachRowEditor(String name, JTable table)
	{
	}

	/** Set the editor component of a cell */
	public void setEditorAt(int row, int column, JComponent comp)
	{
		editors.put(row + "," + column, comp);
	}

	/** Set whether a cell is editable */
	public void setEditable(int row, int column, boolean isEditable)
	{
		editable.put(row + "," + column, isEditable);
	}

	/** @return the combo box set at a cell, null when there is none */
	public SelectComboBox getCombo(int row, int column)
	{
		final JComponent comp = editors.get(row + "," + column);
		return comp instanceof SelectComboBox ? (SelectComboBox) comp : null;
	}
}
