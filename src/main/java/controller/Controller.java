package controller;

import java.io.IOException;

/**
 * Represents a controller to direct user's input to the appropriate handler.
 * It also handles the execution of the command or rejects the user's input.
 */
public interface Controller {

  /**
   * Starts the controller to process and handle the user's input if it is appropriate.
   *
   * @throws IOException              when some or all of the user's input stream cannot be read
   * @throws IllegalArgumentException when the user enters an invalid command
   */
  void start() throws IOException, IllegalArgumentException;
}
