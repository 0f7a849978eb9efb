/*
 * File chooser whose dialogs stay above all other windows; it keeps the FileOptionsScreen it was
 * created for.
 */
package renviVik;

import java.awt.Component;
import java.awt.HeadlessException;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

class TopmostFileChooser
  extends JFileChooser
{
  final FileOptionsScreen parentScreen;
  
  TopmostFileChooser(FileOptionsScreen screen)
  {
    parentScreen = screen;
  }
  
  @Override
  protected JDialog createDialog(Component component)
    throws HeadlessException
  {
    JDialog dialog = super.createDialog(component);
    // 0x31 ^ 0x30 is 1, so this passes true and the dialog is always on top.
    dialog.setAlwaysOnTop((0x31 ^ 0x30) != 0);
    return dialog;
  }
}
