package com.st.microxplorer.plugins.ip.nvic;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** 
 * Cell renderer with a tooltip and a font colour per cell
 */
public class NvicTableRenderer extends DefaultTableCellRenderer
{
	private final HashMap<String, String> toolTips = new HashMap<String, String>();	//!< tooltip by cell "row,column"

	private final HashMap<String, Color> fontColors = new HashMap<String, Color>();	//!< font colour by cell "row,column"

	/** add tooltip for a given cell */
	public void addToolTip(int row, int column, String tooltip)
	{
		toolTips.put(row + "," + column, tooltip);
	}

	/** remove tooltip for a given cell */
	public void removeToolTip(int row, int column)
	{
		toolTips.remove(row + "," + column);
	}

	/** set font colour for a given cell */
	public void setFontColor(int row, int column, Color color)
	{
		fontColors.put(row + "," + column, color);
	}

	/** Render as the parent does, with the cell's tooltip and font colour */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The parent sets the text, background and selection colours first.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		final String key = row + "," + column;
		// One component stamps every cell, so a null tooltip must clear the one left by the
		// previous cell.
		setToolTipText(toolTips.get(key));

		final Color color = fontColors.get(key);
		// The colour is reset to the table's colour for the same reason; this also replaces the
		// parent's selection foreground.
		setForeground(color != null ? color : table.getForeground());

		return this;
	}
}
