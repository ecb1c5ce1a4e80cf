package images;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

// Represents an interface to be extended by all subclasses of the Image class.
public interface Image {

  /**
   * Returns a 3-D array of integers of the latest filtered image.
   * 
   * @return 3-D array representing the image
   * @throws IllegalArgumentException if the trying to apply the method before loading the image
   */
  public int[][][] getImage() throws IllegalArgumentException;

  /**
   * Loads the image into the system by using the ImageUtilities to read a PPM file representing the
   * image.
   * 
   * @param name string representing the name of the image
   * @throws IllegalArgumentException if the name is null or empty
   * @throws IOException              if the ppm file cannot be read
   */
  public void loadImage(String name) throws IllegalArgumentException, IOException;

  /**
   * Applies a blur filter to the latest filtered image present in the system.
   */
  public void blurImage();

  /**
   * Applies a sharpen filter to the latest filtered image present in the system.
   */
  public void sharpImage();

  /**
   * Applies a grey scale filter to the latest filtered image present in the system.
   */
  public void greyScaleImage();

  /**
   * Applies a sepia tone filter to the latest filtered image present in the system.
   */
  public void sepiaToneImage();

  /**
   * Applies a dither filter to the latest filtered image present in the system.
   * 
   * @param possibleValue integer representing the number of levels per color channel.
   * @throws IllegalArgumentException if the number of levels is not valid or if the 3D array is
   *                                  null or empty
   */
  public void ditherImage(int possibleValue) throws IllegalArgumentException;

  /**
   * Applies a mosaic filter to the latest filtered image present in the system.
   * 
   * @param seeds Integer representing  number of seeds
   */
  public void mosaicImage(int seeds) throws IllegalArgumentException;

  /**
   * Applies a pixelate filter to the latest filtered image present in the system.
   * 
   * @param squares Integer representing  number of squares
   */
  public void pixelateImage(int squares) throws IllegalArgumentException;

  /**
   * Generates a pattern on the image by calling the pixelate method.
   * 
   * @param squares Integer representing  number of squares
   * @throws FileNotFoundException if the file cannot be found from the DMC chart.
   * @throws IOException if the file cannot be read from the DMC chart.
   * @throws IllegalArgumentException if the image is null or empty
   */
  public void generatePattern(int squares) throws IllegalArgumentException, FileNotFoundException, IOException;

  /**
   * Generates DMC pattern on the image by calling the pixelate method. It allows the user to provide
   * a list of DMC numbers in the form of strings. The method adds the DMC image values to the 
   * filteredImage and stores a String representing the pattern being generated.
   * 
   * @param squares Integer representing  number of squares
   * @param dmcValues List of String representing all the DMC values
   * @throws FileNotFoundException if the file cannot be found from the DMC chart.
   * @throws IOException if the file cannot be read from the DMC chart.
   * @throws IllegalArgumentException if the image is null or empty or trying to apply method
   *                                  before loading image
   */
  public void generateDmcPattern(int squares, List<String> dmcValues) throws IllegalArgumentException,
      FileNotFoundException, IOException;

  /**
   * Exchanges the DMC color value of the provided pixel value with the provided dmc code.
   * If the dmc is not valid, then it doesnt make any changes to our image. The method checks if
   * the color at the provided pixel value can be exchanged or not and then the color is being
   * exchanged in the image and the pattern.
   * 
   * @param x integer representing the x coordinate
   * @param y integer representing the y coordinate.
   * @param dmc DMC color to be replaced with
   * @throws FileNotFoundException if the file cannot be found from the DMC chart.
   * @throws IOException if the file cannot be read from the DMC chart.
   * @throws IllegalArgumentException if the dmc value is null.
   */
  public void exchangePixel(int x, int y, String dmc) throws FileNotFoundException, IOException,
      IllegalArgumentException;

  /**
   * Returns a string of the generated pattern.
   * 
   * @return String representing the pattern
   */
  public String getPattern();

  /**
   * Returns a string listing the DMC values used for generating the pattern.
   * 
   * @return String of DMC values
   */
  public String getUsedDmcs();

  /**
   * Returns a string listing the DMC values from the inner DMC chart.
   * 
   * @return String representing the DMC values
   */
  public String getDmcs() throws FileNotFoundException, IOException;

  /**
   * Saves the latest filtered image into the desired location using the filename.
   * 
   * @param name string representing the name of the image
   * @throws IllegalArgumentException if the name is null or empty
   * @throws IOException              if the ppm file cannot be written
   */
  public void saveImage(String name) throws IllegalArgumentException, IOException;

  /**
   * Saves the latest generated pattern into the desired location using the filename.
   * 
   * @param name string representing the name of the file
   * @throws IllegalArgumentException if the name is null or empty or no pattern was generated
   * @throws IOException              if the file cannot be written
   */
  public void savePattern(String name) throws IllegalArgumentException, IOException;
}
