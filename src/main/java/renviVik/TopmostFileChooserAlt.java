/*
 * File chooser that forces each dialog it creates to stay on top of other windows and holds its
 * FileOptionsScreen.
 */
package renviVik;

import java.awt.Component;
import java.awt.HeadlessException;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

class TopmostFileChooserAlt
  extends JFileChooser
{
  final FileOptionsScreen parentScreen;
  
  TopmostFileChooserAlt(FileOptionsScreen screen)
  {
    parentScreen = screen;
  }
  
  @Override
  protected JDialog createDialog(Component component)
    throws HeadlessException
  {
    JDialog dialog = super.createDialog(component);
    // 3 ^ 2 is 1, so this passes true and the dialog stays above other windows.
    dialog.setAlwaysOnTop((3 ^ 2) != 0);
    return dialog;
  }
}
