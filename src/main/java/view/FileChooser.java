package view;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Class to display the FileChooser of System and return the final user selected
 * file path.
 */
class FileChooser extends JFileChooser {

  private static final long serialVersionUID = -771060231533149753L;

  /**
   * Display the File chooser dialog of system.
   * If isLoad is true, display the open dialog of File Chooser else
   * the save dialog of File Chooser.
   * It returns the user-selected file path.
   * @param dialogTitle the title of the File Chooser Dialog
   * @param isLoad to tell whether the File Chooser to load or save
   * @return the file-path of user-selected file
   * @throws IllegalArgumentException dialog title cannot be null
   */
  String getFilePath(String dialogTitle, boolean isLoad) throws IllegalArgumentException {

    // To not proceed further if value is null for dialog title
    if (dialogTitle == null) {
      throw new IllegalArgumentException("Title cannot be null");
    }

    // Title and filter are set on each call before the dialog opens.
    setDialogTitle(dialogTitle);

    // Filtering the files for our use
    FileNameExtensionFilter filter = new FileNameExtensionFilter("JPG & PNG Images",
            "jpg", "png", "JPG", "PNG");
    setFileFilter(filter);

    // For open operation of File Chooser
    int value = JFileChooser.APPROVE_OPTION;

    if (isLoad) {
      // The initial value is always replaced by one of the two dialog results.
      value = this.showOpenDialog(this.getParent());
    } else {
      // For save operation of File Chooser
      value = this.showSaveDialog(this.getParent());
    }

    // An empty string, not null, is returned when the dialog is cancelled or closed, so callers
    // must check for it.
    String imagePath = "";

    // In case if user clicks the save or open button.
    if (value == JFileChooser.APPROVE_OPTION) {
      imagePath = getSelectedFile().getPath();
    }

    return imagePath;
  }
}
