package commands;

import images.Image;

import java.io.IOException;

/**
 * This class represents the save pattern command that can be applied to the pattern.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class SavePatternCommand extends CommandImpl {

  private final String name;

  /**
   * Initialises the save pattern concrete command class.
   *
   * @param name name of the file to be stored at
   * @throws IllegalArgumentException if the name provided is null
   */
  public SavePatternCommand(String name) throws IllegalArgumentException {
    // Only null is rejected here; empty paths are skipped by the interactive controller before
    // this is built.
    validateName(name);

    this.name = name;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException, IOException {
    validateModel(model);

    // Writes the pattern rather than the image; write failures surface as IOException.
    model.savePattern(name);

    return String.format("Pattern saved at: %s", name);
  }
}
