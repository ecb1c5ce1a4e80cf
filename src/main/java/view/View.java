package view;

import controller.Features;

import java.awt.image.BufferedImage;

/**
 * Interface for the View of the image transformation program that describes the different
 * methods that should be implemented.
 */
public interface View {

  /**
   * Sets the controller give to the view. The menu is set with the controller has this controller
   * has access to all the features of the program.
   *
   * @param features the features interface of the program
   */
  void setFeatures(Features features);

  /**
   * Loads a new image to the panel.
   *
   * @param image        the image to be displayed
   * @param features     the controller of the program
   * @param shouldListen whether the panel should listen for user input
   */
  void loadImage(BufferedImage image, Features features, boolean shouldListen);

  /**
   * Gets the file path to the image that the user desires to load or save. Prompts the user to
   * select a file path in this dialog.
   *
   * @param dialogTitle The title of the dialog window
   * @param isLoad      true if the image is to be loaded, false if it is to be saved
   * @return The file path selected by the user.
   */
  String getFilePath(String dialogTitle, boolean isLoad);

  /**
   * This method displays an input dialog to the user. It takes the label to the input dialog.
   * And returns the user input as a String.
   *
   * @param input The label that is displayed to the user before entering the input
   * @return The users' input as a string
   */
  String getDialogInput(String input);

  /**
   * This displays a dialog pane input to the user. The user must select one of the options that
   * is passed in this string of options. The label of the dialog is passed a well as the options.
   *
   * @param message  The label that is displayed with the dialog pane
   * @param options  The options that will be displayed the user on the dialog pane
   * @return A generic object that holds the value selected by the user, one of the given
   *         options (must be cast to a String).
   */
  Object showOptionsPane(String message, String[] options);

  /**
   * Shows a dialog with DMC checkboxes for the given data.
   *
   * @param features the controller of the program
   * @param data     the data to be displayed to the user
   */
  void showDmcs(Features features, String data);

  /**
   * Shows the user a confirmation dialog that has a yes or no option.
   *
   * @param message the message to be displayed to the user
   * @return true if yes is clicked, false otherwise
   */
  boolean showConfirmDialog(String message);

  /**
   * Loads a dialog that takes the user input as a script.
   *
   * @param features the features interface of the program
   */
  void loadScript(Features features);

  /**
   * Graphically displays the message passed in on the panel.
   *
   * @param message The message that the user wants to be displayed
   */
  void showMessage(String message);

  /**
   * Returns the user input on the script loaded from loadScript method.
   *
   * @return the text script
   */
  String getScriptText();

  /**
   * Shows the user a message when there is a response to the script they executed.
   *
   * @param message the message to be displayed
   */
  void showExecuteMessage(String message);
}
