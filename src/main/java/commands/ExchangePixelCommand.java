package commands;

import images.Image;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class represents the exchange pixel command that can be applied to the pattern.
 * This class is intended to be used to act as a command and extends the
 * interface of Command interface.
 */
public class ExchangePixelCommand extends CommandImpl {

  private final int positionX;
  private final int positionY;
  private final String dmc;

  /**
   * Initialises the exchange pixel concrete command class.
   *
   * @param positionX position of the block on x-axis
   * @param positionY position of the block on y-axis
   * @param dmc new dmc to be set on the image
   * @throws IllegalArgumentException when either one of the data passed is invalid
   */
  public ExchangePixelCommand(int positionX, int positionY, String dmc)
          throws IllegalArgumentException {
    // A null DMC name fails when the command is built, so execute never passes null to
    // exchangePixel; coordinates are not checked.
    validateName(dmc);

    this.positionX = positionX;
    this.positionY = positionY;
    this.dmc = dmc;
  }

  @Override
  public String execute(Image model) throws IllegalArgumentException,
          FileNotFoundException, IOException {
    validateModel(model);

    // Position and DMC go to the model unchanged; its IllegalArgumentException or IOException
    // propagates to the caller.
    model.exchangePixel(positionX, positionY, dmc);

    return String.format("Pixel has been exchanged from the pattern at [%d, %d]",
            positionX, positionY);
  }
}
