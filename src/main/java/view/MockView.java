/*
 * Test double for the View that opens no window: each method appends a line naming the call, with
 * its text argument where there is one, to a caller-owned log and returns a fixed answer. Those
 * answers let a controller go ahead: a JPG path under target/test-classes, the dialog input "100",
 * the option "Remove", true from confirm dialogs and a load, blur and save script.
 */
package view;

import controller.Features;

import java.awt.image.BufferedImage;

/**
 * User's mock view class of to display the operations performed on user's interface action.
 */
public class MockView implements View {

  private StringBuilder log;

  /**
   * The log is not checked for null; it is shared with the caller, who reads it back.
   */
  public MockView(StringBuilder log) {
    this.log = log;
  }

  @Override
  public String getFilePath(String dialogTitle, boolean isLoad) {
    log.append(String.format("Gets the filepath with %s input\n", dialogTitle));
    return "target/test-classes/nature.JPG";
  }

  @Override
  public String getDialogInput(String input) {
    log.append(String.format("Gets Dialog Input with %s input\n", input));
    // Returned for every prompt, so any numeric request gets 100.
    return "100";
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
    return "Remove";
  }

  @Override
  public void showExecuteMessage(String message) {
    log.append(String.format("Message while script execution: %s\n", message));
  }

  @Override
  public String getScriptText() {
    log.append("Returns script data\n");
    return "load target/test-classes/nature.JPG blur save target/test-classes/1.JPG";
  }

  @Override
  public void showDmcs(Features features, String data) {
    log.append("Shows Dmc options to user\n");
  }

  @Override
  public boolean showConfirmDialog(String message) {
    log.append(String.format("Shows dialog box with message: %s\n", message));
    return true;
  }
}
