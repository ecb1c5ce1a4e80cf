package view;

import controller.Features;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class is this view object for the image transformation program. It implements
 * the View interface which describes the different methods that will be used by the view
 * As this will be a GUI based program this class extends JFrame.
 */
public class ViewImpl extends JFrame implements View {
  private static final long serialVersionUID = -3415089034580690480L;

  /**
   * Each component is built once in the constructor and reused on every call; the message label
   * serves both the main frame and the script dialog.
   */
  private Menu menu;
  private ImagePanel imagePanel;
  private ScriptDialog scriptDialog;
  private MessageLabel messageLabel;

  /**
   * Constructor for the view object of the image transformation program. This constructor
   * takes no input objects and sets the frame with the desired specifications.
   */
  public ViewImpl() {
    super("Image Transformations");
    this.getContentPane().setLayout(new BorderLayout());
    // Built here but not shown until loadScript is called.
    this.scriptDialog = new ScriptDialog();
    this.menu = new Menu();
    this.imagePanel = new ImagePanel(this.getContentPane());
    this.messageLabel = new MessageLabel();
    this.setJMenuBar(this.menu);
    this.setSize(600, 600);
    this.setLocation(200, 200);
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    this.setVisible(true);
  }

  /**
   * A null controller is only reported as a message; the calling method then carries on.
   */
  private void validateFeatures(Features features) {
    if (features == null) {
      this.showMessage("Features cannot be null");
    }
  }

  private void validateData(String data) {
    if (data == null) {
      this.showMessage("Passed data cannot be null");
    }
  }

  private void validateOptions(String[] options) {
    if (options == null) {
      this.showMessage("Options cannot be null");
    }
  }

  /**
   * Sets the controller give to the view. The menu is set with the controller has this controller
   * has access to all the features of the program.
   *
   * @param features the features interface of the program
   */
  @Override
  public void setFeatures(Features features) {
    this.validateFeatures(features);
    try {
      // An IllegalArgumentException from the menu becomes an on-screen message instead of reaching
      // the caller.
      this.menu.setFeatures(features);
    } catch (IllegalArgumentException e) {
      this.showMessage(e.getMessage());
    }

    this.setVisible(true);
  }

  /**
   * Loads a new image to the panel.
   *
   * @param image        the image to be displayed
   * @param features     the controller of the program
   * @param shouldListen whether the panel should listen for user input
   */
  @Override
  public void loadImage(BufferedImage image, Features features, boolean shouldListen) {
    if (image == null) {
      this.showMessage("There was problem displaying the image");
    }
    this.validateFeatures(features);
    try {
      this.imagePanel.loadImage(image, features, shouldListen);
    } catch (IllegalArgumentException e) {
      this.showMessage(e.getMessage());
    }
  }

  /**
   * Gets the file path to the image that the user desires to load or save. Prompts the user to
   * select a file path in this dialog.
   *
   * @param dialogTitle The title of the dialog window
   * @param isLoad      true if the image is to be loaded, false if it is to be saved
   * @return The file path selected by the user.
   */
  @Override
  public String getFilePath(String dialogTitle, boolean isLoad) {
    this.validateData(dialogTitle);
    // Stays an empty string if the chooser throws, so callers get "" rather than null in that
    // case.
    String path = "";
    try {
      // A new chooser is built for each request.
      path = new FileChooser().getFilePath(dialogTitle, isLoad);
    } catch (IllegalArgumentException e) {
      this.showMessage(e.getMessage());
    }
    return path;
  }


  /**
   * This method displays an input dialog to the user. It takes the label to the input dialog.
   * And returns the user input as a String.
   *
   * @param input The label that is displayed to the user before entering the input
   * @return The users' input as a string
   */
  @Override
  public String getDialogInput(String input) {
    this.validateData(input);
    // JOptionPane returns null when the user cancels or closes the dialog.
    return JOptionPane.showInputDialog(input);
  }

  /**
   * This displays a dialog pane input to the user. The user must select one of the options that
   * is passed in this string of options. The label of the dialog is passed a well as the options.
   *
   * @param message The label that is displayed with the dialog pane
   * @param options The options that will be displayed the user on the dialog pane
   * @return A generic object that holds the value selected by the user, one of the given
   *         options (must be cast to a String).
   */
  @Override
  public Object showOptionsPane(String message, String[] options) {
    this.validateData(message);
    this.validateOptions(options);
    // The first option is preselected. The result is null if the dialog is cancelled or closed,
    // otherwise one of the given options.
    return JOptionPane.showInputDialog(this,
            message, "", JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
  }

  /**
   * Shows a dialog with DMC checkboxes for the given data.
   *
   * @param features the controller of the program
   * @param data     the data to be displayed to the user
   */
  @Override
  public void showDmcs(Features features, String data) {
    this.validateFeatures(features);
    this.validateData(data);
    try {
      // A new checkbox dialog is built for each call.
      new DmcCheckbox().showDmcs(features, data);
    } catch (IllegalArgumentException e) {
      this.showMessage(e.getMessage());
    }
  }

  /**
   * Shows the user a confirmation dialog that has a yes or no option.
   *
   * @param message the message to be displayed to the user
   * @return true if yes is clicked, false otherwise
   */
  @Override
  public boolean showConfirmDialog(String message) {
    this.validateData(message);
    // Only YES counts as true; NO and closing the window both give false. A null parent puts the
    // dialog in the default frame.
    if (JOptionPane.showConfirmDialog(null, message, "", JOptionPane.YES_NO_OPTION)
            == JOptionPane.YES_OPTION) {
      return true;
    }
    return false;
  }

  /**
   * Graphically displays the message passed in on the panel.
   *
   * @param message The message that the user wants to be displayed
   */
  @Override
  public void showMessage(String message) {
    this.validateData(message);
    try {
      // Messages go on the main frame's content pane. showExecuteMessage uses the same label on
      // the script dialog instead.
      this.messageLabel.displayMessage(message, this.getContentPane());
    } catch (IllegalArgumentException e) {
      this.showMessage(e.getMessage());
    }
    this.setVisible(true);
  }

  /**
   * Loads a dialog that takes the user input as a script.
   *
   * @param features the features interface of the program
   */
  @Override
  public void loadScript(Features features) {
    this.validateFeatures(features);
    try {
      this.scriptDialog.loadScript(features);
    } catch (IllegalArgumentException e) {
      this.showMessage(e.getMessage());
    }
  }

  /**
   * Returns the user input on the script loaded from loadScript method.
   *
   * @return the text script
   */
  @Override
  public String getScriptText() {
    return this.scriptDialog.getScriptText();
  }

  /**
   * Shows the user a message when there is a response to the script they executed.
   *
   * @param message the message to be displayed
   */
  @Override
  public void showExecuteMessage(String message) {
    this.validateData(message);
    try {
      // Puts the script's response inside the script dialog, not the main frame.
      this.messageLabel.displayMessage(message, this.scriptDialog.getContentPane());
    } catch (IllegalArgumentException e) {
      this.showMessage(e.getMessage());
    }
    // Shows the script dialog again so the message can be seen there.
    this.scriptDialog.setVisible(true);
  }

}
