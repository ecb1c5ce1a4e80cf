package images;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

// Represents a class that implements the Image through which all the code from the model gets
// executed.
public class ImageImpl implements Image {

  /**
   * image holds the loaded original. filteredImage is the working result that each operation
   * replaces, and saving resets it back to image.
   */
  private int[][][] image;
  private int[][][] filteredImage;
  private String pattern;
  private List<Dmc> usedDmcs;

  /**
   * sets the image to be an empty 3D array and sets the pattern.
   */
  public ImageImpl() {
    // Empty arrays mean nothing is loaded, so copyImage throws IllegalStateException until
    // loadImage succeeds.
    this.image = new int[0][][];
    this.filteredImage = new int[0][][];
    this.pattern = "";
    this.usedDmcs = new ArrayList<>();
  }

  /**
   * Checks if the name cannot be null or empty.
   * 
   * @param name string representing the name of the image
   * @throws IllegalArgumentException if the name is null or empty
   */
  private void validateName(String name) throws IllegalArgumentException {
    if (name == null || name.length() == 0) {
      throw new IllegalArgumentException("Image name provided cannot be null or empty");
    }
  }

  /**
   * Checks if the image is loaded or not while trying to use it for applying filters and other
   * methods. Returns a copy of our filtered image.
   * 
   * @return 3D array of integers of the filtered image
   * @throws IllegalStateException if trying to apply methods without loading the image.
   */
  private int[][][] copyImage() throws IllegalStateException {
    if (filteredImage == null || filteredImage.length == 0 || filteredImage[0][0].length == 0
        || filteredImage[0][0].length == 0) {
      throw new IllegalStateException(
          "Cannot process as trying to apply method before loading the image");
    }
    // Filters receive a deep copy because filteredImage is the same array as image after loading.
    // Any in-place change, such as clamping, would otherwise alter the original.
    int[][][] newImage =
        new int[filteredImage.length][filteredImage[0].length][filteredImage[0][0].length];
    for (int i = 0; i < filteredImage.length; i++) {
      for (int j = 0; j < filteredImage[i].length; j++) {
        for (int k = 0; k < filteredImage[i][j].length; k++) {
          newImage[i][j][k] = filteredImage[i][j][k];
        }
      }
    }
    return newImage;
  }

  /**
   * Compresses the filtered image to the number of squares being provided.
   * 
   * @param squares integer representing the number of squares.
   * @return compressed version of the filtered image
   */
  private int[][][] compressImage(int squares) {
    int height = this.filteredImage.length;
    int width = this.filteredImage[0].length;
    // midValue is the block side in pixels, and the remainders spread the leftover pixels over the
    // first blocks. For example, width 100, height 60 and 30 squares give block side 3,
    // widthOffset 1, heightOffset 0 and a 20 x 30 result. With more squares than columns, midValue
    // is 0 and the modulo throws ArithmeticException.
    int midValue = width / squares;
    int widthOffset = width % midValue;
    int heightOffset = height % midValue;
    int heightValue = 0;
    int[][][] compressedImage = new int[height / midValue][squares][3];
    for (int i = 0, a = 0; i + heightValue < height && a < height / midValue; a++, i += midValue) {
      if (heightOffset > 0) {
        heightOffset--;
        heightValue++;
      }
      int widthValue = 0;
      for (int j = 0, b = 0; j + widthValue < width && b < squares; b++, j += midValue) {
        if (widthOffset > 0) {
          widthValue++;
          widthOffset--;
        }
        // One pixel is sampled per block, and the compressed image shares that pixel array with
        // filteredImage.
        compressedImage[a][b] = this.filteredImage[i + heightValue][j + widthValue];
      }
      // The width offset is reset for each row so every row spreads its remainder the same way.
      widthOffset = width % midValue;
    }
    return compressedImage;
  }

  /**
   * Maximizes the provided image based on the dimensions of our filtered image.
   * 
   * @param squares integer representing the squares
   * @param compressedImage 3-D array representing an image
   * @return maximized version of the provided image
   * @throws IllegalArgumentException if the provided image is null or empty
   */
  private int[][][] maximizeImage(int squares, int[][][] compressedImage) throws IllegalArgumentException {
    if (compressedImage == null || compressedImage.length == 0 || compressedImage[0].length == 0
        || compressedImage[0][0].length == 0) {
      throw new IllegalArgumentException("Image cannot be null or empty");
    }
    // The block side is recomputed with a margin of 2. Width 100 and 30 squares give 100 / 30 + 2
    // = 5, so a 20 x 30 image grows to 100 x 150.
    squares = this.filteredImage[0].length / squares + 2;
    int[][][] maximizedImage = new int[compressedImage.length * squares][compressedImage[0].length * squares][3];
    int height = 0;
    for (int i = 0; i < maximizedImage.length; i += squares) {
      int width = 0;
      for (int j = 0; j < maximizedImage[i].length; j += squares) {
        for (int a = 0; a < squares; a++) {
          for (int b = 0; b < squares; b++) {
            // Every cell in a block references the same pixel array.
            maximizedImage[i + a][j + b] = compressedImage[height][width];
          }
        }
        width++;
      }
      height++;
    }
    return maximizedImage;
  }

  /**
   * Checks if the list cannot be null.
   * 
   * @param list List of generic type representing the list of objects
   * @throws IllegalArgumentException if the list is null
   */
  private <R> void validateList(List<R> list) throws IllegalArgumentException {
    if (list == null) {
      throw new IllegalArgumentException("The list cannot be null");
    }
  }

  /**
   * Checks if the pixel cannot be null.
   * 
   * @param pixel Integer array representing the rgb pixel
   * @throws IllegalArgumentException if the pixel is null
   */
  private void validatePixel(int[] pixel) throws IllegalArgumentException {
    if (pixel == null) {
      throw new IllegalArgumentException("Pixel to be removed cannot be null");
    }
  }

  /**
   * Returns a boolean value to check if the provided pixel color can be exchanged with the new dmc
   * color.
   * 
   * @param pixel pixel Integer array representing the rgb pixel
   * @return boolean value representing the value
   * @throws IllegalArgumentException if the pixel is null
   */
  private boolean canExchange(int[] pixel) {
    validatePixel(pixel);
    Dmc oldDmc = null;
    for (Dmc dmc : this.usedDmcs) {
      // A fresh triple is passed, so only the first three channels take part in the match.
      if (dmc.isEqualByPixel(new int[] {pixel[0], pixel[1], pixel[2]})) {
        oldDmc = dmc;
        // The loop stops right after the removal, so the iterator never advances over the changed
        // list. The old colour leaves usedDmcs, so a second exchange of the same colour returns
        // false.
        this.usedDmcs.remove(dmc);
        break;
      }
    }
    // if the oldDmc color doesn't exist, then that new dmc color cannot exchanged.
    if (oldDmc != null) {
      return true;
    }
    return false;
  }

  /**
   * Converts the list of DMCs to a string.
   * 
   * @param dmcList List of Dmcs
   * @return String representing all the DMC values
   * @throws IllegalArgumentException if the list is null.
   */
  private String convertDmcToString(List<Dmc> dmcList) throws IllegalArgumentException {
    validateList(dmcList);
    StringBuilder dmcs = new StringBuilder();
    for (Dmc dmc : dmcList) {
      dmcs.append(String.format("DMC-%s: [%d,%d,%d]\n", dmc.getDmc(), dmc.getPixel()[0],
          dmc.getPixel()[1], dmc.getPixel()[2]));
    }
    return dmcs.toString();
  }

  @Override
  public int[][][] getImage() throws IllegalArgumentException {
    return this.copyImage();
  }

  @Override
  public void loadImage(String name) throws IllegalArgumentException, IOException {
    this.validateName(name);
    this.image = ImageUtilities.readImage(name);
    // After loading, filteredImage and image are the same array.
    this.filteredImage = this.image;
  }

  @Override
  public void blurImage() {
    this.filteredImage = new BlurImage().applyFilter(this.copyImage());
  }

  @Override
  public void sharpImage() {
    this.filteredImage = new SharpImage().applyFilter(this.copyImage());
  }

  @Override
  public void greyScaleImage() {
    this.filteredImage = new GreyScale().applyTransformColor(this.copyImage());
  }

  @Override
  public void sepiaToneImage() {
    this.filteredImage = new SepiaTone().applyTransformColor(this.copyImage());
  }

  @Override
  public void ditherImage(int possibleValue) {
    this.filteredImage =
        new DitherImage().applyReduceDensity(this.copyImage(), possibleValue);
  }

  @Override
  public void mosaicImage(int seeds) {
    this.filteredImage = new MosaicImage().applyChunk(this.copyImage(), seeds);
  }

  @Override
  public void pixelateImage(int squares) {
    this.filteredImage = new PixelateImage().applyChunk(this.copyImage(), squares);
  }

  @Override
  public void generatePattern(int squares)
      throws IllegalArgumentException, FileNotFoundException, IOException {
    // The image is pixelated first so that compressImage samples the pixelated result.
    this.pixelateImage(squares);
    // An empty list makes the whole chart the candidate set. filteredImage stays pixelated here
    // and is not swapped for chart colours.
    this.pattern =
        new GeneratePatternImpl().generatePattern(this.compressImage(squares), new ArrayList<>());
  }

  @Override
  public void generateDmcPattern(int squares, List<String> dmcValues)
      throws IllegalArgumentException, FileNotFoundException, IOException {
    validateList(dmcValues);
    this.pixelateImage(squares);
    GeneratePattern dmcPattern = new GeneratePatternImpl();
    // This must run before compressImage, so the sampled pixels are chart colours and each pattern
    // symbol matches one block.
    this.filteredImage = dmcPattern.generateDmcPattern(this.copyImage(), dmcValues);
    this.pattern = dmcPattern.generatePattern(this.compressImage(squares), dmcValues);
    this.filteredImage = this.maximizeImage(squares, this.compressImage(squares));
    // The used colours come from this instance's sorted legend list.
    this.usedDmcs = dmcPattern.getUsedDmcs();
  }

  @Override
  public void exchangePixel(int x, int y, String dmc)
      throws FileNotFoundException, IllegalStateException, IOException {
    if (dmc == null) {
      throw new IllegalArgumentException("Pixel to be exchanged with cannot be null");
    }
    // x and y are 1-based column and row, so (1, 1) is the top-left pixel. Values out of range
    // throw ArrayIndexOutOfBoundsException.
    int[] oldPixel = this.filteredImage[y - 1][x - 1];
    if (this.canExchange(oldPixel)) {
      // A new instance reads the chart file again before each exchange.
      GeneratePattern dmcPattern = new GeneratePatternImpl();
      this.filteredImage = dmcPattern.exchangePixel(oldPixel, dmc, this.copyImage());
      this.pattern = dmcPattern.exchangePixel(oldPixel, dmc, this.pattern);
      // The new colour joins the used colours, so its pixels can be exchanged again.
      for (Dmc newDmc : dmcPattern.getDmcs()) {
        if (newDmc.isEqualByDmc(dmc) && !this.usedDmcs.contains(newDmc)) {
          this.usedDmcs.add(newDmc);
        }
      }
    }
  }

  @Override
  public String getPattern() {
    return this.pattern;
  }

  @Override
  public String getUsedDmcs() {
    return this.convertDmcToString(this.usedDmcs);
  }

  @Override
  public String getDmcs() throws FileNotFoundException, IOException {
    // The chart file is read again on every call.
    return this.convertDmcToString(new GeneratePatternImpl().getDmcs());
  }

  @Override
  public void saveImage(String name) throws IllegalArgumentException, IOException {
    this.validateName(name);
    // After writing, filteredImage is reset to the loaded original, so any filters applied before
    // saving are discarded.
    filteredImage = this.copyImage();
    ImageUtilities.writeImage(this.filteredImage, this.filteredImage[0].length,
        this.filteredImage.length, name);
    this.filteredImage = this.image;
  }

  @Override
  public void savePattern(String name) throws IllegalArgumentException, IOException {
    this.validateName(name);
    // An empty string means no pattern has been generated since construction.
    if (this.pattern.isEmpty()) {
      throw new IllegalArgumentException("Trying to save the pattern before generating it");
    }
    try (FileWriter writer = new FileWriter(name, StandardCharsets.UTF_8)) {
      writer.write(this.pattern);
    }
    // Saving a pattern also discards the current filtered image and returns to the loaded
    // original.
    this.filteredImage = this.image;
  }
}
