package commands;

import images.Image;

/**
 * This class represents the grey scale command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class GreyScaleCommand extends CommandImpl {

  @Override
  public String execute(Image model) throws IllegalArgumentException {
    // A null model fails here with IllegalArgumentException before the grey scale filter is
    // requested.
    validateModel(model);

    model.greyScaleImage();

    return "Grey Scale effect applied!";
  }
}
