package commands;

import images.Image;

/**
 * This class represents the mosaic command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class MosaicCommand extends CommandImpl {

  private final int seeds;

  /**
   * Initialises the mosaic command concrete class.
   *
   * @param seeds number of seeds for the image
   */
  public MosaicCommand(int seeds) {
    // The seed count is stored unchecked; zero or negative values go straight to mosaicImage for
    // the model to judge.
    this.seeds = seeds;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException {
    validateModel(model);

    model.mosaicImage(seeds);

    return String.format("Mosaic effect has been created with %d seeds in total", seeds);
  }
}
