package controller;

import commands.BlurCommand;
import commands.Command;
import commands.DitherCommand;
import commands.GeneratePatternCommand;
import commands.GreyScaleCommand;
import commands.LoadCommand;
import commands.MosaicCommand;
import commands.PixelateCommand;
import commands.SaveCommand;
import commands.SavePatternCommand;
import commands.SepiaToneCommand;
import commands.SharpCommand;

import images.Image;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.function.Function;

/**
 * Class to control the users request using input reader.
 * Receives the command, interprets it and then delegates the work of the command to the model.
 * Also provides the necessary feedback on the operation with answers according to the input.
 */
public class ControllerImpl implements Controller {

  private final Readable in;
  private final Appendable out;
  private final Image model;

  /**
   * Initialising the controller based on the input and output elements along with the model
   * on which the commands should be applied.
   *
   * @param in input reader
   * @param out output to be printed to
   * @param model model on which commands should be applied to
   * @throws IllegalArgumentException if either of the parameter passed is null
   */
  public ControllerImpl(Readable in, Appendable out, Image model)
          throws IllegalArgumentException {
    if (in == null || out == null) {
      throw new IllegalArgumentException("Input or output object cannot be null");
    } else if (model == null) {
      throw new IllegalArgumentException("Model to be worked on cannot be null");
    }
    this.in = in;
    this.out = out;
    this.model = model;
  }

  @Override
  public void start() throws IOException, IllegalArgumentException {
    // Keys match case-sensitively, unlike quit; each factory reads its own arguments from the
    // shared scanner, so tokens are consumed in command order.
    Map<String, Function<Scanner, Command>> commands = new HashMap<>();

    // next reads one whitespace-delimited token, so a path containing spaces is split into
    // separate tokens.
    commands.put("load", s -> new LoadCommand(s.next()));
    commands.put("blur", s -> new BlurCommand());
    commands.put("sharp", s -> new SharpCommand());
    commands.put("greyScale", s -> new GreyScaleCommand());
    commands.put("sepiaTone", s -> new SepiaToneCommand());
    // On non-numeric input nextInt throws InputMismatchException, a NoSuchElementException, which
    // the loop reports as invalid details.
    commands.put("dither", s -> new DitherCommand(s.nextInt()));
    commands.put("mosaic", s -> new MosaicCommand(s.nextInt()));
    commands.put("pixelate", s -> new PixelateCommand(s.nextInt()));
    commands.put("generatePattern", s -> new GeneratePatternCommand(s.nextInt()));
    commands.put("savePattern", s -> new SavePatternCommand(s.next()));
    commands.put("save", s -> new SaveCommand(s.next()));

    Scanner scan = new Scanner(in);
    String input;

    // Empty input is an error, unlike input that holds only a quit token.
    if (!scan.hasNext()) {
      scan.close();

      throw new IllegalArgumentException("There are no commands to process");
    }

    while (scan.hasNext()) {
      input = scan.next();

      // Quit is case-insensitive and returns at once; tokens after it are never read.
      if (input.equalsIgnoreCase("q") || input.equalsIgnoreCase("quit")) {
        return;
      }

      Function<Scanner, Command> cmd = commands.get(input);

      if (cmd == null) {
        // An unknown token aborts the whole run; commands already executed keep their effect on
        // the model.
        throw new IllegalArgumentException(String.format("Invalid function: %s", input));
      }

      try {
        Command command = cmd.apply(scan);

        out.append(String.format("%s\n", command.execute(model)));
      } catch (NoSuchElementException e) {
        throw new IllegalArgumentException("Invalid details passed to the function");
      }
    }

    scan.close();
  }
}
