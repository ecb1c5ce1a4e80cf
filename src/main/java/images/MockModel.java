/*
 * Stands in for the image model by recording calls instead of changing pixels: every operation
 * appends one formatted line to a log the caller supplies, and the getters return fixed values. A
 * test creates the log, passes it here, drives code that uses the Image type, then reads the log
 * to check which operations ran, in what order and with which arguments. The log is the only state
 * kept, so calls need no particular order.
 */
package images;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * User's mock model to perform the operations on user's image.
 */
public class MockModel implements Image {

  /**
   * Shared with the creator, which keeps its own reference and reads the appended lines; each
   * entry ends with a newline.
   */
  private StringBuilder log;

  /**
   * A null log is accepted here but makes the first method call throw a NullPointerException.
   */
  public MockModel(StringBuilder log) {
    this.log = log;
  }

  @Override
  public void loadImage(String fileName) throws IllegalArgumentException, IOException {
    log.append(String.format("Loads the image from: %s\n", fileName));
  }

  @Override
  public void blurImage() {
    log.append("Blur effect applied\n");
  }

  @Override
  public void sharpImage() {
    log.append("Sharp effect applied\n");
  }

  @Override
  public void greyScaleImage() {
    log.append("Grey Scale effect applied\n");
  }

  @Override
  public void sepiaToneImage() {
    log.append("Sepia Tone effect applied\n");
  }

  @Override
  public void ditherImage(int possibleValue) throws IllegalArgumentException {
    log.append(String.format("Dithers the image with %d colors per channel\n", possibleValue));
  }

  @Override
  public void mosaicImage(int seeds) throws IllegalArgumentException {
    log.append(String.format("Mosaic the image with %d random seeds\n", seeds));
  }

  @Override
  public void pixelateImage(int squares) throws IllegalArgumentException {
    log.append(String.format("Pixelates the image with %d squares across\n", squares));
  }

  @Override
  public void generatePattern(int squares) throws IllegalArgumentException, FileNotFoundException,
          IOException {
    log.append(String.format("Generates the pattern with %d squares across\n", squares));
  }

  @Override
  public void saveImage(String fileName) throws IllegalArgumentException, IOException {
    log.append(String.format("Saves the image at: %s\n", fileName));
  }

  @Override
  public void savePattern(String fileName) throws IllegalArgumentException, IOException {
    log.append(String.format("Saves the pattern at: %s\n", fileName));
  }

  @Override
  public int[][][] getImage() {
    log.append("Getting the Image Data\n");
    // Zero rows, so a caller that reads image[0] gets an ArrayIndexOutOfBoundsException.
    return new int[0][0][0];
  }

  @Override
  public void generateDmcPattern(int squares, List<String> value) throws IllegalArgumentException,
          FileNotFoundException, IOException {
    // value.size() makes a null list throw NullPointerException before anything is logged; for 30
    // squares and two DMC strings the entry shows 30 and 2.
    log.append(String.format("Generates DMC Pattern on the image with %d squares across "
            + "along with %d DMC Palette options\n", squares, value.size()));
  }

  @Override
  public void exchangePixel(int row, int col, String dmc) throws FileNotFoundException,
          IllegalStateException, IOException {
    log.append(String.format("Pixel at [%d, %d] will be changed to %s DMC\n", row, col, dmc));
  }

  @Override
  public String getUsedDmcs() {
    log.append("Gets used DMC Values\n");
    return "";
  }

  @Override
  public String getPattern() {
    log.append("Gets the current generated pattern\n");
    // Fixed text whose first line is "30 x 30", whatever size was requested earlier.
    return "30 x 30\n Pattern \n\nLEGENDS: % DMC-34";
  }

  @Override
  public String getDmcs() throws FileNotFoundException, IOException {
    log.append("Gets all the DMC Options\n");
    return "DMC-304: White";
  }
}
