// Stand-in for the org.fhcrc.cpas library, which can't be had.
package org.fhcrc.cpas.workbench;

import javax.swing.JFileChooser;

public class WorkbenchFileChooser extends JFileChooser
{
}
