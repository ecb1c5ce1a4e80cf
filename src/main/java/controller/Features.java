package controller;

import java.util.List;

/**
 * Represents features provided by the controller. These features will be implemented by the
 * controller and then passed onto the view for the user to receive user inputs and to then make it
 * as an event which then handler will handler accordingly.
 */
public interface Features {

  /**
   * Loads the image.
   */
  void loadImage();

  /**
   * Applies the blur effect on the image.
   */
  void applyBlur();

  /**
   * Applies the sharp effect on the image.
   */
  void applySharp();

  /**
   * Applies the greyscale effect on the image.
   */
  void applyGreyScale();

  /**
   * Applies the sepia tone effect on the image.
   */
  void applySepiaTone();

  /**
   * Applies the dither effect on the image with possible value per channel.
   */
  void applyDither();

  /**
   * Applies the mosaic effect on the image with seeds.
   */
  void applyMosaic();

  /**
   * Applies the pixelate effect on the image with squares.
   */
  void applyPixelate();

  /**
   * Generate pattern from the image.
   */
  void generatePattern();

  /**
   * Generate pattern wiht the given color palette.
   *
   * @param dmcValues dmc values color palette
   * @throws IllegalArgumentException if the dmcs provided are null
   */
  void generatePatternWithColorPalette(List<String> dmcValues) throws IllegalArgumentException;

  /**
   * Exchange pixel at according to the given parameters of the pattern.
   *
   * @param x x position
   * @param y y position
   */
  void exchangePixel(int x, int y);

  /**
   * Retrieves the pattern from the image.
   *
   * @return Pattern of the image
   */
  String getImagePattern();

  /**
   * Saves the image.
   */
  void saveImage();

  /**
   * Saves the pattern and the legends.
   */
  void savePattern();

  /**
   * Loads scripts file.
   */
  void loadScript();

  /**
   * Executes the scripts.
   */
  void executeScript();

  /**
   * Exits the program.
   */
  void exitProgram();
}
