package commands;

import images.Image;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * This class represents the generate pattern command that can be applied to the pattern.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class GenerateDmcImageCommand extends CommandImpl {

  private final int squares;
  private final List<String> dmcValues;

  /**
   * Initialises the generate pattern concrete command class.
   *
   * @param squares number of squares across
   * @param dmcValues dmc values to use in the pattern
   * @throws IllegalArgumentException if the dmc values passed is null
   */
  public GenerateDmcImageCommand(int squares, List<String> dmcValues)
          throws IllegalArgumentException {
    // Only null is rejected; an empty list is allowed, and the interactive controller passes one
    // when no palette is chosen.
    if (dmcValues == null) {
      throw new IllegalArgumentException("DMC values passed cannot be null");
    }
    this.squares = squares;
    // The reference is kept as given; the interactive controller hands in its own copy, so the
    // caller's later edits do not reach it.
    this.dmcValues = dmcValues;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException,
          FileNotFoundException, IOException {
    validateModel(model);

    model.generateDmcPattern(squares, dmcValues);

    return String.format("DMC Image has been generated for %d squares across", squares);
  }
}
