package commands;

import images.Image;

/**
 * This class represents the dither command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class DitherCommand extends CommandImpl {

  private final int possibleValue;

  /**
   * Initialises the dither concrete command class.
   *
   * @param possibleValue possible value per channel for this dithered image
   */
  public DitherCommand(int possibleValue) {
    // Stored unchecked; zero, negative or very large values reach ditherImage unchanged, so the
    // model owns any range rule.
    this.possibleValue = possibleValue;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException {
    validateModel(model);

    model.ditherImage(possibleValue);

    return String.format("Dither effect applied with %d pixels per channel!", possibleValue);
  }
}
