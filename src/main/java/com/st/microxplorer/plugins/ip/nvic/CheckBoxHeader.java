package com.st.microxplorer.plugins.ip.nvic;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/** 
 * "Select/deselect all" check box rendered in the header of a boolean column
 */
class CheckBoxHeader extends JCheckBox implements TableCellRenderer
{
	private final ItemListener listener;	//!< notified when a click flips the state

	private JTableHeader header = null;		//!< header listened to for clicks

	/** 
	 * Constructor
	 * @param text : header text
	 * @param listener : notified when a click flips the state
	 * @param selected : initial state
	 */
	CheckBoxHeader(String text, ItemListener listener, boolean selected)
	{
		super(text, selected);
		this.listener = listener;
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setBorderPainted(true);
	}

	/** Show a state without notifying the listener */
	public void setSelectionState(boolean selected)
	{
		// The listener is never added to the check box and is called only from a header click, so
		// this change does not reach it.
		setSelected(selected);
	}

	/** @return this check box, looking like a header cell; listens to the header's clicks from the first call */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The listener is added only once, on the first render that finds a header. Without the
		// null check every repaint would add another listener, and one click would flip the state
		// several times.
		if (header == null && table.getTableHeader() != null)
		{
			header = table.getTableHeader();
			header.addMouseListener(new MouseAdapter()
			{
				@Override
				public void mouseClicked(MouseEvent e)
				{
					// The clicked column is found from the point: renderers are called with any column index.
					final int clicked = header.columnAtPoint(e.getPoint());
					// A click outside every column gives -1. Each CheckBoxHeader of the table
					// listens to the same header, so only the one set as that column's renderer
					// reacts.
					if (clicked >= 0 && header.getColumnModel().getColumn(clicked).getHeaderRenderer() == CheckBoxHeader.this)
					{
						// The state is flipped first so the event reports the new state.
						setSelected(!isSelected());
						listener.itemStateChanged(new ItemEvent(CheckBoxHeader.this, ItemEvent.ITEM_STATE_CHANGED,
								CheckBoxHeader.this, isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
						// The header paints this component as a stamp, so the new state shows only
						// after a repaint.
						header.repaint();
					}
				}
			});
		}
		if (header != null)
		{
			// The header's look is copied on each call so the cell matches the other header cells.
			setFont(header.getFont());
			setForeground(header.getForeground());
			setBackground(header.getBackground());
		}
		return this;
	}
}
