package commands;

import images.Image;

import java.io.IOException;

/**
 * This class represents the load command that can be applied to the image.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class LoadCommand extends CommandImpl {

  private final String name;

  /**
   * Initialises the load command concrete class.
   *
   * @param name name of the image which needs to be loaded
   * @throws IllegalArgumentException if the name provided by the user is null
   */
  public LoadCommand(String name) throws IllegalArgumentException {
    // Null is rejected now, so the failure surfaces when the command is built, not when it runs.
    validateName(name);

    this.name = name;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException, IOException {
    validateModel(model);

    // File access errors from the model propagate as IOException.
    model.loadImage(name);

    return String.format("Image loaded from: %s", name);
  }
}
