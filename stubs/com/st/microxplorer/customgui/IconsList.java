// Stand-in for the host program's IconsList enum: the art is not to be had, icons are blank placeholders.
package com.st.microxplorer.customgui;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Icons of the host */
public enum IconsList
{
	ConfigIssue,
	ConfigOK;

	/** @return a blank size x size placeholder whose description is the icon name */
	public Icon getIcon(int size)
	{
		return new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), name());
	}
}
