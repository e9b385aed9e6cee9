/*
 * Exercises the NVIC interrupt tab by placing two NvicIntPanel instances, for USART1 and TIM2, in
 * a tab pane after an unrelated first tab. Both panels share one NVICService that has a
 * LogicalParser set. Edits go through the USART1 panel's NvicTable, whose setValueAt writes the
 * row's vector and fires the tab status event. The tests then read the vectors, the cells and the
 * tab icons, with apply, cancel, restoreDefault, update and ok driven through the panel.
 */
package com.st.microxplorer.plugins.ip.nvic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.st.microxplorer.customgui.IconsList;
import com.st.microxplorer.mcu.NVICService;
import com.st.microxplorer.mcu.NvicVector;
import com.st.microxplorer.util.LogicalParser;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

/** Jobs of the NVIC tab, through NvicIntPanel placed in a tab pane as the host places it */
public class NvicIntPanelTest
{
	NvicVector sysTick, usart, dma, tim2;
	NVICService nvic;
	JTabbedPane tabs;
	NvicIntPanel usartPanel, tim2Panel;
	NvicTable table;

	@Before
	public void setUp()
	{
		// sysTick carries the USART1 instance, yet the tests expect only usart and dma as rows, so
		// the build leaves sysTick out.
		sysTick = new NvicVector("SysTick_IRQn", "System tick timer", "USART1", true, false, true, true);
		usart = new NvicVector("USART1_IRQn", "USART1 global interrupt", "USART1", false, false, false, true);
		dma = new NvicVector("DMA2_IRQn", "DMA2 global interrupt", "USART1", false, false, false, true);
		tim2 = new NvicVector("TIM2_IRQn", "TIM2 global interrupt", "TIM2", false, false, false, true);
		sysTick.setEnabled(true);
		dma.setEnabled(true);
		// A priority of 16 lies outside the 0..15 range that NVICService.isNVICError accepts, so
		// enabling TIM2 produces an NVIC error.
		tim2.setPreemptionPriority(16);
		nvic = new NVICService(sysTick, usart, dma, tim2);
		nvic.parser = new LogicalParser();
		usartPanel = new NvicIntPanel("USART1", nvic, true);
		tim2Panel = new NvicIntPanel("TIM2", nvic, true);
		tabs = new JTabbedPane();
		tabs.addTab("Parameter Settings", new JPanel());
		tabs.addTab("USART1 NVIC Settings", usartPanel);
		tabs.addTab("TIM2 NVIC Settings", tim2Panel);
		table = usartPanel.nvicTableInterrupts;
	}

	/** @return the description of a tab's icon, null when it has none */
	String iconAt(int tab)
	{
		// The IconsList icons carry their enum name as description, so a tab's state is checked by
		// name.
		return tabs.getIconAt(tab) == null ? null : ((ImageIcon) tabs.getIconAt(tab)).getDescription();
	}

	@Test
	public void openingTheTabListsTheIpInterruptsWithOnlyEnabledEditable()
	{
		assertEquals(2, table.getRowCount());
		assertEquals("USART1 global interrupt", table.getValueAt(0, 0));
		assertEquals(false, table.getValueAt(0, 1));
		assertEquals(true, table.getValueAt(1, 1));
		for (int column = 0; column < 4; column++)
		{
			// For the disabled usart row, column 1 (Enabled) is the only editable one.
			assertEquals(column == 1, table.isCellEditable(0, column));
		}
	}

	@Test
	public void enablingAnInterruptUpdatesEveryNvicTabIcon()
	{
		// Enabling TIM2 with priority 16 raises the error, and both NVIC tabs, not only TIM2's,
		// show the issue icon, while the first tab keeps none.
		tim2Panel.nvicTableInterrupts.setValueAt(true, 0, 1);
		assertTrue(tim2.isEnabled());
		assertNull(iconAt(0));
		assertEquals(IconsList.ConfigIssue.name(), iconAt(1));
		assertEquals(IconsList.ConfigIssue.name(), iconAt(2));

		// isNVICError looks only at enabled vectors, so disabling TIM2 clears the error and both
		// tabs return to ConfigOK.
		tim2Panel.nvicTableInterrupts.setValueAt(false, 0, 1);
		assertFalse(tim2.isEnabled());
		assertEquals(IconsList.ConfigOK.name(), iconAt(1));
		assertEquals(IconsList.ConfigOK.name(), iconAt(2));
	}

	@Test
	public void cancelUndoesTheEditsSinceTheLastApply()
	{
		table.setValueAt(true, 0, 1);
		usartPanel.apply();
		table.setValueAt(false, 1, 1);
		// This priority is set on the vector directly, outside the table.
		dma.setPreemptionPriority(3);
		// NvicTable.cancel matches saved vectors by name and restores the enabled state and both
		// priorities, so dma goes from 3 back to 0 even though that change bypassed the table.
		usartPanel.cancel();

		assertTrue(usart.isEnabled());
		assertTrue(dma.isEnabled());
		assertEquals(0, dma.getPreemptionPriority());
		assertEquals(true, table.getValueAt(1, 1));
	}

	@Test
	public void restoreDefaultDisablesTheIpInterrupts()
	{
		dma.setSubPriority(2);
		// restoreDefault disables and zeroes the row vectors that are not system handlers, so
		// dma's sub priority goes from 2 to 0, while sysTick, which is not a row, stays enabled.
		usartPanel.restoreDefault();

		assertFalse(dma.isEnabled());
		assertEquals(0, dma.getSubPriority());
		assertTrue(sysTick.isEnabled());
		assertEquals(false, table.getValueAt(1, 1));
	}

	@Test
	public void updateShowsChangesMadeBehindTheTab()
	{
		usart.setEnabled(true);
		usart.setPreemptionPriority(7);
		// update rebuilds with the last build options, so the values set on usart outside the
		// table appear: Enabled true and preemption 7.
		usartPanel.update();

		assertEquals(true, table.getValueAt(0, 1));
		assertEquals(7, table.getValueAt(0, 2));
		assertTrue(table.isCellEditable(0, 1));
	}

	@Test
	public void tabSemaphoreIsSetWhileTheTabIsOpen()
	{
		// The delta of 0 makes the double comparison exact: 1 while the tab is open, 0 after ok.
		assertEquals(1, usartPanel.getValue(), 0);
		usartPanel.ok();
		assertEquals(0, usartPanel.getValue(), 0);

		nvic.parser = null;
		// With no parser set, a new panel reports 0 even before ok.
		assertEquals(0, new NvicIntPanel("USART1", nvic, false).getValue(), 0);
	}
}
