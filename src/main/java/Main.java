import controller.ControllerImpl;
import controller.InteractiveControllerImpl;

import images.Image;
import images.ImageImpl;

import java.io.FileReader;
import java.io.IOException;

import view.ViewImpl;

/**
 * Starts the program: the window with no argument, or the script file named by the argument.
 */
public class Main {

  /**
   * Opens the window, or runs the script file and prints each command's message.
   *
   * @param args empty for the window, or the path of a script file
   */
  public static void main(String[] args) {
    Image model = new ImageImpl();
    if (args.length == 0) {
      new InteractiveControllerImpl(model, new ViewImpl()).start();
      return;
    }
    try (FileReader script = new FileReader(args[0])) {
      new ControllerImpl(script, System.out, model).start();
    } catch (IOException | IllegalArgumentException | IllegalStateException e) {
      System.out.println(e.getMessage());
    }
  }
}
