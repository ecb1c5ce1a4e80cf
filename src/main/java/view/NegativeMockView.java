/*
 * Logs each View call into a caller-owned log in the same way as MockView, but answers with values
 * of a different kind: a .txt file path, the non-numeric dialog input "Test", the option
 * "Exchange", the script text "sa" followed by a newline, and false from every confirm dialog.
 */
package view;

import controller.Features;

import java.awt.image.BufferedImage;

/**
 * User's mock negative view class to perform and display
 * the user's image operations.
 */
public class NegativeMockView implements View {

  private StringBuilder log;

  /**
   * Keeps the caller's log as is, without a null check, so the caller can read what was appended.
   */
  public NegativeMockView(StringBuilder log) {
    this.log = log;
  }

  @Override
  public String getFilePath(String dialogTitle, boolean isLoad) {
    log.append(String.format("Gets the filepath with %s input\n", dialogTitle));
    return "target/test-classes/nature.txt";
  }

  @Override
  public String getDialogInput(String input) {
    log.append(String.format("Gets Dialog Input with %s input\n", input));
    // Not a number, so parsing this reply with Integer.parseInt throws NumberFormatException.
    return "Test";
  }

  @Override
  public void loadImage(BufferedImage bufferedImage, Features features, boolean shouldListen) {
    log.append("Image loaded\n");
  }

  @Override
  public void setFeatures(Features features) {
    log.append("Features have been set\n");
  }

  @Override
  public void showMessage(String message) {
    log.append(String.format("Message: %s\n", message));
  }

  @Override
  public void loadScript(Features features) {
    log.append("Script UI loaded\n");
  }

  @Override
  public Object showOptionsPane(String message, String[] options) {
    log.append(String.format("Shows options for: %s\n", message));
    return "Exchange";
  }

  @Override
  public void showExecuteMessage(String message) {
    log.append(String.format("Message while script execution: %s\n", message));
  }

  @Override
  public String getScriptText() {
    log.append("Returns script data\n");
    return "sa\n";
  }

  @Override
  public void showDmcs(Features features, String data) {
    log.append("Shows Dmc options to user for data\n");
  }

  @Override
  public boolean showConfirmDialog(String message) {
    log.append(String.format("Shows dialog box with message: %s\n", message));
    return false;
  }
}
