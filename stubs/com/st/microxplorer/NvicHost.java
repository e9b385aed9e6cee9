// Stand-in for the host program: a short example that opens the NVIC plug-in's panels.
package com.st.microxplorer;

import com.st.microxplorer.mcu.NVICService;
import com.st.microxplorer.mcu.NvicVector;
import com.st.microxplorer.plugins.ip.nvic.NvicCodePanel;
import com.st.microxplorer.plugins.ip.nvic.NvicIntPanel;
import com.st.microxplorer.util.LogicalParser;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/** Host example: an IP configuration window with two NVIC tabs and the code generation dialog */
public class NvicHost
{
	/** Start the example on the Swing thread */
	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(NvicHost::open);
	}

	/** Build the MCU's vectors and open the window */
	private static void open()
	{
		final NvicVector nmi = new NvicVector("NonMaskableInt_IRQn", "Non maskable interrupt", null, true, false, false, true);
		final NvicVector pendSv = new NvicVector("PendSV_IRQn", "Pendable request for system service", null, true, false, true, false);
		final NvicVector sysTick = new NvicVector("SysTick_IRQn", "System tick timer", null, true, false, true, true);
		final NvicVector tim6 = new NvicVector("TIM6_DAC_IRQn", "TIM6 global interrupt, DAC1 and DAC2 underrun error interrupts", "TIM6", false, true, false, true);
		final NvicVector tim2 = new NvicVector("TIM2_IRQn", "TIM2 global interrupt", "TIM2", false, false, false, true);
		nmi.setEnabled(true);
		pendSv.setEnabled(true);
		sysTick.setEnabled(true);
		tim6.setEnabled(true);
		tim2.setPreemptionPriority(16);
		final NVICService nvic = new NVICService(nmi, pendSv, sysTick, tim6,
				new NvicVector("USART1_IRQn", "USART1 global interrupt", "USART1", false, false, false, true),
				new NvicVector("DMA2_Stream2_IRQn", "DMA2 stream2 global interrupt", "USART1", false, false, false, true), tim2);
		nvic.parser = new LogicalParser();

		final NvicIntPanel usart1 = new NvicIntPanel("USART1", nvic, true);
		final NvicIntPanel timer2 = new NvicIntPanel("TIM2", nvic, true);
		final JTabbedPane tabs = new JTabbedPane();
		tabs.addTab("Parameter Settings", new JPanel());
		tabs.addTab("USART1 NVIC Settings", usart1);
		tabs.addTab("TIM2 NVIC Settings", timer2);

		final JFrame frame = new JFrame("NVIC plug-in");
		final JPanel buttons = new JPanel();
		buttons.add(button("Apply", () -> { usart1.apply(); timer2.apply(); }));
		buttons.add(button("Restore default", () -> { usart1.restoreDefault(); timer2.restoreDefault(); }));
		buttons.add(button("OK", () -> { usart1.ok(); timer2.ok(); frame.dispose(); }));
		buttons.add(button("Cancel", () -> { usart1.cancel(); timer2.cancel(); frame.dispose(); }));
		buttons.add(button("Code generation...", () -> {
			final NvicCodePanel code = new NvicCodePanel(nvic);
			if (JOptionPane.showConfirmDialog(frame, code, "Code generation", JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) code.ok();
			else code.cancel();
		}));

		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(tabs, BorderLayout.CENTER);
		frame.add(buttons, BorderLayout.SOUTH);
		frame.pack();
		frame.setVisible(true);
	}

	/** @return a button running an action */
	private static JButton button(String text, Runnable action)
	{
		final JButton button = new JButton(text);
		button.addActionListener(e -> action.run());
		return button;
	}
}
