package commands;

import images.Image;

import java.io.IOException;

/**
 * This class represents the save command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class SaveCommand extends CommandImpl {

  private final String name;

  /**
   * Initialises the save command concrete class.
   *
   * @param name name of the image which needs to be saved
   * @throws IllegalArgumentException if the name provided is null
   */
  public SaveCommand(String name) throws IllegalArgumentException {
    // Only null is rejected; an empty path still reaches the model, though the interactive
    // controller skips empty names before building this.
    validateName(name);
    this.name = name;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException, IOException {
    validateModel(model);

    model.saveImage(name);

    return String.format("Image saved at: %s", name);
  }
}
