package commands;

import images.Image;

/**
 * This class represents the sepia tone command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class SepiaToneCommand extends CommandImpl {

  @Override
  public String execute(Image model) throws IllegalArgumentException {
    // A null model fails here with IllegalArgumentException before the sepia filter is requested.
    validateModel(model);

    model.sepiaToneImage();

    return "Sepia Tone effect applied!";
  }
}
