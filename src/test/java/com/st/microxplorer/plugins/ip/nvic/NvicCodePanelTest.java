/*
 * Exercises the code generation table through the panel that owns it. setUp builds five vectors,
 * enables four of them and opens a new NvicCodePanel over an NVICService holding all five. Each
 * test therefore starts from a table of the enabled vectors in service order. Tests edit cells on
 * the table, click header columns by dispatching mouse events at computed points, and drive apply,
 * cancel and ok through the panel. They then check both the vectors and the shown cells.
 */
package com.st.microxplorer.plugins.ip.nvic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.st.microxplorer.mcu.NVICService;
import com.st.microxplorer.mcu.NvicVector;

import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.table.JTableHeader;

import org.junit.Before;
import org.junit.Test;

/** Jobs of the code generation tab, through NvicCodePanel as the host creates it */
public class NvicCodePanelTest
{
	NvicVector sysTick, timeBase, usart, dma, disabled;
	NVICService nvic;
	NvicCodePanel panel;
	NvicCodeSelectionTable table;

	@Before
	public void setUp()
	{
		sysTick = new NvicVector("SysTick_IRQn", "System tick timer", null, true, false, true, true);
		timeBase = new NvicVector("TIM6_IRQn", "TIM6 global interrupt", "TIM6", false, true, false, true);
		usart = new NvicVector("USART1_IRQn", "USART1 global interrupt", "USART1", false, false, false, false);
		dma = new NvicVector("DMA2_IRQn", "DMA2 global interrupt", "USART1", false, false, false, true);
		disabled = new NvicVector("TIM2_IRQn", "TIM2 global interrupt", "TIM2", false, false, false, true);
		// TIM2_IRQn is left out of this loop, so it stays disabled and is absent from the four
		// rows that the tests index as 0 sysTick, 1 timeBase, 2 usart and 3 dma.
		for (NvicVector vector : new NvicVector[] {sysTick, timeBase, usart, dma})
		{
			vector.setEnabled(true);
		}
		nvic = new NVICService(sysTick, timeBase, usart, dma, disabled);
		panel = new NvicCodePanel(nvic);
		// The table is taken from the panel's field, so edits reach the same instance that the
		// panel's cancel and propertyChange rebuild.
		table = panel.codeSelectionTable;
	}

	@Test
	public void showsEnabledInterruptsWithTheirLockedCells()
	{
		assertEquals(4, table.getRowCount());
		assertEquals("Time base: TIM6 global interrupt", table.getValueAt(1, 0));
		assertArrayEquals(new String[] {"SysTick_IRQn", "TIM6_IRQn", "USART1_IRQn", "DMA2_IRQn"}, table.getInterrupts());
		// system handler: init ordering and (RTOS) IRQ handler locked
		assertFalse(table.isCellEditable(0, 1));
		assertFalse(table.isCellEditable(0, 2));
		// A locked cell is also drawn with the disabled renderer, while dma's open cell on row 3
		// gets the enabled one.
		assertTrue(table.getCellRenderer(0, 1) instanceof NvicCodeSelectionTable.DisabledCellRenderer);
		// time base: init ordering locked only
		assertFalse(table.isCellEditable(1, 1));
		assertTrue(table.isCellEditable(1, 2));
		// no HAL handler: call HAL handler locked
		assertFalse(table.isCellEditable(2, 3));
		// dma is built with the same flags as the disabled TIM2 vector but is enabled, so all of
		// its option cells are open.
		assertTrue(table.isCellEditable(3, 1));
		assertTrue(table.isCellEditable(3, 3));
		assertTrue(table.getCellRenderer(3, 3) instanceof NvicCodeSelectionTable.EnabledCellRenderer);
	}

	@Test
	public void editingAnOptionSetsTheVector()
	{
		// With the rank maximum at 4, ticking init ordering on dma should give it rank 5 and raise
		// the maximum to 5, the next rank after the highest given so far.
		nvic.setRankMax(4);
		table.setValueAt(true, 3, 1);
		assertTrue(dma.isCodeOutsideMspInit());
		assertEquals(5, dma.getRank());
		assertEquals(5, nvic.getRankMax());

		// Clearing IRQ handler generation should lock the HAL handler cell of the same row, and
		// setting it back should unlock it.
		table.setValueAt(false, 3, 2);
		assertFalse(dma.isIrqHandlerGenerated());
		assertFalse(table.isCellEditable(3, 3));
		table.setValueAt(true, 3, 2);
		assertTrue(table.isCellEditable(3, 3));

		// A String value is accepted here; both the vector flag and the cell end as Boolean false.
		table.setValueAt("false", 3, 3);
		assertFalse(dma.isHalHandlerNeeded());
		assertEquals(false, table.getValueAt(3, 3));
	}

	@Test
	public void headerClickSetsEveryEditableCellOfItsColumn()
	{
		final JTableHeader header = table.getTableHeader();
		// x falls 2 pixels inside column 1, the init ordering header, because CheckBoxHeader finds
		// the clicked column from the point and not from a renderer index.
		final int x = table.getColumnModel().getColumn(0).getWidth() + 2;
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));

		// Only usart and dma have an editable init ordering cell, so the column-wide write leaves
		// sysTick and timeBase unchanged.
		assertTrue(usart.isCodeOutsideMspInit());
		assertTrue(dma.isCodeOutsideMspInit());
		assertFalse(sysTick.isCodeOutsideMspInit());
		assertFalse(timeBase.isCodeOutsideMspInit());
		assertEquals(true, table.getValueAt(2, 1));
		assertTrue(table.initOrderingCheckboxHeader.isSelected());

		// a click on the other header clears "Generate IRQ handler" and locks "Call HAL handler"
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
				x + table.getColumnModel().getColumn(1).getWidth(), 5, 1, false));
		assertFalse(dma.isIrqHandlerGenerated());
		// sysTick's handler cell is locked, so its flag survives the column-wide clear.
		assertTrue(sysTick.isIrqHandlerGenerated());
		assertFalse(table.isCellEditable(3, 3));
	}

	@Test
	public void cancelRestoresTheStateOfTheLastApply()
	{
		// The applied state has usart's IRQ handler off; the two edits on dma made after apply are
		// the ones that cancel must undo.
		table.setValueAt(false, 2, 2);
		panel.apply();
		table.setValueAt(false, 3, 3);
		table.setValueAt(true, 3, 1);
		// NvicCodePanel.cancel rebuilds after cancelling, so the restored true value shows in the
		// cell as well as on dma.
		panel.cancel();

		assertFalse(usart.isIrqHandlerGenerated());
		assertTrue(dma.isHalHandlerNeeded());
		assertFalse(dma.isCodeOutsideMspInit());
		assertEquals(true, table.getValueAt(3, 3));
	}

	@Test
	public void columnWidthsSavedOnOkAreRestoredByTheNextBuild()
	{
		table.getColumnModel().getColumn(0).setPreferredWidth(321);
		// ok should keep the widths, so the panel built on the next line over the same service
		// starts column 0 at 321.
		panel.ok();
		assertEquals(321, new NvicCodePanel(nvic).codeSelectionTable.getColumnModel().getColumn(0).getPreferredWidth());
	}

	@Test
	public void selectsAndScrollsToInterrupts()
	{
		// Nothing is selected on a new table, so both getters give null rather than an empty
		// result.
		assertNull(table.getSelectedInterrupts());
		assertNull(table.getSelectedInterrupt());

		table.selectInterrupts(new String[] {"DMA2_IRQn", "TIM6_IRQn"});
		// The selection comes back in row order, not in request order: TIM6_IRQn is row 1 and
		// DMA2_IRQn is row 3.
		assertArrayEquals(new String[] {"TIM6_IRQn", "DMA2_IRQn"}, table.getSelectedInterrupts());

		// With null, the selected interrupt stays TIM6_IRQn, the first entry of the current
		// selection.
		table.scrollToInterrupt(null);
		assertEquals("TIM6_IRQn", table.getSelectedInterrupt());
		table.scrollToInterrupt("USART1_IRQn");
		assertEquals("USART1_IRQn", table.getSelectedInterrupt());
	}

	@Test
	public void freshTableFilledFromAListShowsEveryCellEditable()
	{
		final NvicCodeSelectionTable fresh = new NvicCodeSelectionTable(panel, nvic);
		// The table is filled from this list instead of the service, and the disabled TIM2 vector
		// is dropped, leaving usart in row 0 and dma in row 1.
		fresh.buildTable(Arrays.asList(usart, disabled, dma));

		assertEquals(2, fresh.getRowCount());
		assertEquals("DMA2_IRQn", fresh.getInterrupts()[1]);
		for (int column = 1; column < 4; column++)
		{
			// In the panel's table, usart's HAL handler cell is locked; here every option cell of
			// usart's row is both editable and rendered enabled.
			assertTrue(fresh.isCellEditable(0, column));
			assertTrue(fresh.prepareRenderer(fresh.getCellRenderer(0, column), 0, column).isEnabled());
		}
	}
}
