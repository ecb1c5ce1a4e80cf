package commands;

import images.Image;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Represents a command that can be applied to the image. Commands are simple
 * extensions of the commands passed by the user.
 */
public interface Command {

  /**
   * Execute the command on the given image model.
   *
   * @param model the image model on which the command is executed
   * @throws IllegalArgumentException if the image model is null or filter name is invalid
   * @throws FileNotFoundException    if the file is not present
   * @throws IOException              if user does not have permission to access the file
   */
  String execute(Image model)
          throws IllegalArgumentException, FileNotFoundException, IOException;

}
