package commands;

import images.Image;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class represents the generate pattern command that can be applied to the pattern.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class GeneratePatternCommand extends CommandImpl {

  private final int squares;

  /**
   * Initialises the generate pattern concrete command class.
   *
   * @param squares number of squares across
   */
  public GeneratePatternCommand(int squares) {
    // The square count is not validated here; generatePattern in the model decides which counts
    // are acceptable.
    this.squares = squares;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException,
          FileNotFoundException, IOException {
    validateModel(model);

    // The script controller maps "generatePattern" here; the interactive path uses
    // GenerateDmcImageCommand instead.
    model.generatePattern(squares);

    return String.format("Pattern has been generated for %d squares across", squares);
  }
}
