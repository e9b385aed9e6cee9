// Stand-in for the host program's SelectComboBox class: a plain JComboBox.
package com.st.components.swing;

import javax.swing.JComboBox;

/** Combo box of the host's look */
public class SelectComboBox extends JComboBox<Object>
{
}
