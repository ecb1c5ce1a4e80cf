package commands;

import images.Image;

/**
 * This class represents the blur command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class BlurCommand extends CommandImpl {

  /**
   * Rejects a null model with IllegalArgumentException before asking it to blur itself.
   */
  @Override
  public String execute(Image model) throws IllegalArgumentException {
    validateModel(model);

    model.blurImage();

    return "Blur effect applied!";
  }
}
