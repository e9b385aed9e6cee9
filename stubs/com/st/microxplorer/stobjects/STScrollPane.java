// Stand-in for the host program's STScrollPane class: a plain JScrollPane.
package com.st.microxplorer.stobjects;

import javax.swing.JScrollPane;

/** Scroll pane of the host's look */
public class STScrollPane extends JScrollPane
{
}
