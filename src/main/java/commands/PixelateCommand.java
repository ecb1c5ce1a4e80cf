package commands;

import images.Image;

/**
 * This class represents the pixelate command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class PixelateCommand extends CommandImpl {

  private final int squares;

  /**
   * Initialises the pixelate command concrete class.
   *
   * @param squares number of squares across for the image
   */
  public PixelateCommand(int squares) throws IllegalArgumentException {
    // The squares count is stored unchecked and reaches pixelateImage unchanged, so any range rule
    // belongs to the model.
    this.squares = squares;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException {
    validateModel(model);

    model.pixelateImage(squares);

    return String.format("Image has been pixelated for %d squares across", squares);
  }
}
