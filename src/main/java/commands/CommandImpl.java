package commands;

import images.Image;

/**
 * Represents an abstract class which contains the common methods that needs to be implemented
 * by all the commands.
 */
public abstract class CommandImpl implements Command {

  /**
   * Default constructor for the abstract implementation.
   */
  protected CommandImpl() {
    //do nothing
  }

  /**
   * Validates the model User has passed.
   *
   * @param model the image model on which the command is executed
   * @throws IllegalArgumentException if Model passed is null
   */
  protected void validateModel(Image model) throws IllegalArgumentException {
    // Every shown command calls this first in execute, so a null model fails here before any image
    // method runs.
    if (model == null) {
      throw new IllegalArgumentException("Model cannot be null");
    }
  }

  /**
   * Validates the name for the file.
   *
   * @param name name of the file
   * @throws IllegalArgumentException if the name for the file is null
   */
  protected void validateName(String name) throws IllegalArgumentException {
    // Only null is rejected; an empty or blank name still passes through to the model.
    if (name == null) {
      throw new IllegalArgumentException("Name of the file cannot be null");
    }
  }
}
