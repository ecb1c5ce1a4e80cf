package controller;

import commands.BlurCommand;
import commands.Command;
import commands.DitherCommand;
import commands.ExchangePixelCommand;
import commands.GenerateDmcImageCommand;
import commands.GreyScaleCommand;
import commands.LoadCommand;
import commands.MosaicCommand;
import commands.PixelateCommand;
import commands.SaveCommand;
import commands.SavePatternCommand;
import commands.SepiaToneCommand;
import commands.SharpCommand;

import images.Image;
import images.ImageUtilities;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import view.View;

/**
 * Represents the implementation of both Controller and Features. It works s features by
 * applying the necessary commands without the use of scanner to gather user's input.
 */
public class InteractiveControllerImpl implements Controller, Features {

  private Image model;
  private View view;

  /**
   * Initialises the InteractiveControllerImpl values which gives these implementation access
   * to the model and view.
   *
   * @param model Image model
   * @param view View used
   * @throws IllegalArgumentException when the model or view passed is null
   */
  public InteractiveControllerImpl(Image model, View view) throws IllegalArgumentException {
    if (model == null) {
      throw new IllegalArgumentException("Model provided cannot be null");
    } else if (view == null) {
      throw new IllegalArgumentException("View provided cannot be null");
    }

    this.model = model;
    this.view = view;
  }

  /**
   * Retrieves the buffered image from the raw image model.
   *
   * @return buffered image from the raw image
   */
  private BufferedImage getBufferedImage() {
    int[][][] imageData = model.getImage();
    BufferedImage image = null;

    // All three dimensions are checked so that indexing imageData[0] and imageData[0][0] cannot
    // fail; on any failure null is returned after telling the view.
    if (imageData == null || imageData.length == 0 || imageData[0].length == 0
            || imageData[0][0].length == 0) {
      view.showMessage("Image cannot be null or empty");
    } else {
      try {
        image = ImageUtilities.getBufferedImage(imageData,
                imageData[0].length, imageData.length);
      } catch (IllegalArgumentException e) {
        view.showMessage(e.getMessage());
      }
    }

    return image;
  }

  /**
   * Applies desired command onto the image model.
   *
   * @param command command to be applied
   */
  private void applyCommand(Command command) {
    if (command == null) {
      view.showMessage("There was problem processing your request");
    }

    // The view is refreshed only after execute succeeds; on failure only the error message is
    // shown.
    try {
      view.showMessage(command.execute(model));
      view.loadImage(getBufferedImage(), this, false);
    } catch (IllegalArgumentException | IllegalStateException | IOException e) {
      view.showMessage(e.getMessage());
    }
  }

  /**
   * Validates and retrieves the data which is passed along the dialog. This will ensure
   * to return integer value and any other will return with appropriate messages.
   *
   * @param message message to be displayed to the user
   * @return integer value present in the data or default passed value
   */
  private int validateDialogValue(String message) {
    if (message == null) {
      view.showMessage("There was invalid input received");
    }

    // Falls back to 0 when the reply is not a whole number; callers still build their command with
    // that 0.
    int inputValue = 0;

    String value = view.getDialogInput(message);

    try {
      // A null reply also lands in the catch, since parseInt throws NumberFormatException for
      // null.
      inputValue = Integer.parseInt(value);
    } catch (NumberFormatException e) {
      view.showMessage(e.getMessage());
    }

    return inputValue;
  }

  /**
   * Loads the pattern of the image with its changes.
   */
  private void loadPatternImage() {
    try {
      // Draws the pattern and listens for clicks once the model holds one; applyCommand passes
      // false.
      view.loadImage(getBufferedImage(), this, !model.getPattern().isEmpty());
    } catch (IllegalArgumentException | IllegalStateException e) {
      view.showMessage(e.getMessage());
    }
  }

  /**
   * Creates a new list and copies the values of the list passed.
   *
   * @param list list to be copied
   * @return copied list with the original elements of the list
   */
  private <R> List<R> copyValues(List<R> list) {
    // Gives the command its own list, so later changes to the caller's list do not reach it.
    List<R> newList = new ArrayList<>();

    for (R r : list) {
      newList.add(r);
    }

    return newList;
  }

  @Override
  public void start() {
    // Only registers this object with the view; all work then happens through the Features
    // callbacks.
    view.setFeatures(this);
  }

  @Override
  public void loadImage() {
    String fileName = view.getFilePath("Load Image from: ", true);
    // An empty path builds no command.
    if (!fileName.isEmpty()) {
      applyCommand(new LoadCommand(fileName));
    }
  }

  @Override
  public void applyBlur() {
    applyCommand(new BlurCommand());
  }

  @Override
  public void applySharp() {
    applyCommand(new SharpCommand());
  }

  @Override
  public void applyGreyScale() {
    applyCommand(new GreyScaleCommand());
  }

  @Override
  public void applySepiaTone() {
    applyCommand(new SepiaToneCommand());
  }

  @Override
  public void applyDither() {
    applyCommand(new DitherCommand(validateDialogValue("Please enter possible value per channel: ")));
  }

  @Override
  public void applyMosaic() {
    applyCommand(new MosaicCommand(validateDialogValue("Please enter total number " +
            "of seeds: ")));
  }

  @Override
  public void applyPixelate() {
    applyCommand(new PixelateCommand(validateDialogValue("Please enter number of seeds " +
            "across: ")));
  }

  @Override
  public void generatePattern() {
    // Accepting only shows the DMC choices with this controller; declining generates at once with
    // an empty palette.
    if (view.showConfirmDialog("Do you want to select the color palette?")) {
      try {
        view.showDmcs(this, model.getDmcs());
      } catch (IOException e) {
        view.showMessage(e.getMessage());
      }
    } else {
      generatePatternWithColorPalette(new ArrayList<>());
    }
  }

  @Override
  public void generatePatternWithColorPalette(List<String> dmcValues) {
    if (dmcValues == null) {
      view.showMessage("DMC values cannot be null");
    } else {
      // The number entered is the squares-across count; non-numeric input becomes 0.
      int dialogValue = validateDialogValue("Please enter number of seeds across: ");

      this.applyCommand(new GenerateDmcImageCommand(dialogValue, copyValues(dmcValues)));

      // Redraws as a pattern after applyCommand has already refreshed the plain view.
      this.loadPatternImage();
    }
  }

  @Override
  public void exchangePixel(int x, int y) {
    String[] options = new String[] {"Exchange", "Remove"};
    Object value = view.showOptionsPane("Do you want to exchange or remove the pixel?",
            options);

    if (value != null) {
      if (value.equals(options[0])) {
        // getUsedDmcs returns newline-separated entries; an empty string means there is nothing to
        // offer.
        if (model.getUsedDmcs().length() != 0) {
          Object exchangeValue = view.showOptionsPane("Select from any pixel that you want to " +
                  "exchange with:", model.getUsedDmcs().split("\n"));

          if (exchangeValue != null) {
            String v = exchangeValue.toString();

            // The name is taken from index 4 up to the first colon; e.g. an entry with the colon
            // at index 7 yields characters 4 to 6.
            applyCommand(new ExchangePixelCommand(x, y, v.substring(4, v.indexOf(":"))));

            view.loadImage(getBufferedImage(), this, true);
          }
        } else {
          view.showMessage("There are no DMC's left to choose from");
        }
      } else {
        // Remove is sent as an exchange to the name "blank"; any non-null choice other than
        // Exchange lands here.
        applyCommand(new ExchangePixelCommand(x, y, "blank"));

        view.loadImage(getBufferedImage(), this, true);
      }
    }
  }

  @Override
  public String getImagePattern() {
    String pattern = model.getPattern();

    // Drops the first line and everything from the blank line before LEGENDS:, leaving only the
    // grid; without that marker substring throws StringIndexOutOfBoundsException.
    return pattern.substring(pattern.indexOf("\n") + 1, pattern.indexOf("\n\nLEGENDS:"));
  }

  @Override
  public void saveImage() {
    String fileName = view.getFilePath("Save Image to: ", false);
    if (!fileName.isEmpty()) {
      applyCommand(new SaveCommand(fileName));
    }
  }

  @Override
  public void savePattern() {
    String fileName = view.getFilePath("Save Pattern to: ", false);
    if (!fileName.isEmpty()) {
      applyCommand(new SavePatternCommand(fileName));
    }
  }

  @Override
  public void loadScript() {
    view.loadScript(this);
  }

  @Override
  public void executeScript() {
    try {
      // Runs the script through the text controller on the same model, so script commands change
      // the image here; its per-command messages go to a StringBuilder that is not kept.
      ControllerImpl controller = new ControllerImpl(new StringReader(view.getScriptText()),
              new StringBuilder(), model);

      controller.start();

      view.showExecuteMessage("Script has been executed successfully");
    } catch (IOException | IllegalArgumentException | IllegalStateException e) {
      view.showExecuteMessage(e.getMessage());
    }
  }

  @Override
  public void exitProgram() {
    // Ends the JVM at once with status 0; nothing is saved first.
    System.exit(0);
  }
}
