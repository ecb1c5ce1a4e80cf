package commands;

import images.Image;

/**
 * This class represents the sharp command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class SharpCommand extends CommandImpl {

  @Override
  public String execute(Image model) throws IllegalArgumentException {
    // Rejects a null model with IllegalArgumentException before asking it to sharpen.
    validateModel(model);

    model.sharpImage();

    return "Sharp effect applied!";
  }
}
