package images;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Represents a class that generates the base pattern 2-D array String for pixelate image.
public class GeneratePatternImpl implements GeneratePattern {

  /**
   * The chart is read once per instance. uniqueDmcs holds the colours of the last call to
   * generateDmcPattern.
   */
  private List<Dmc> dmcChart;
  private List<Dmc> uniqueDmcs;

  /**
   * Reads the dmcChart from the csv file.
   * 
   * @throws IOException If the file cannot be found.
   */
  public GeneratePatternImpl() throws FileNotFoundException, IOException {
    this.dmcChart = loadDmcChart();
    this.uniqueDmcs = new ArrayList<>();
  }

  /**
   * Reads all the DMC values from the file.
   * 
   * @throws FileNotFoundException if the file cannot be found
   * @throws IOException           if the file has non-readable texts
   */
  private List<Dmc> loadDmcChart() throws FileNotFoundException, IOException {
    // The path is relative to the working directory. Each line must be code,red,green,blue,symbol
    // with no header. A short line throws ArrayIndexOutOfBoundsException, a non-numeric colour
    // throws NumberFormatException, and a colour outside 0-255 throws IllegalArgumentException
    // from Dmc.
    BufferedReader reader = new BufferedReader(new FileReader("DMC.txt", StandardCharsets.UTF_8));
    List<Dmc> dmcCharts = new ArrayList<>();
    String currentLine;

    while ((currentLine = reader.readLine()) != null) {
      // The line is split on every comma, so a symbol that contains a comma would be cut short.
      String[] data = currentLine.split(",");
      dmcCharts.add(new Dmc(data[0], Integer.parseInt(data[1]), Integer.parseInt(data[2]),
          Integer.parseInt(data[3]), data[4]));
    }
    reader.close();
    return dmcCharts;
  }

  /**
   * Checks for validity of the given list.
   * 
   * @param list list representing the list of DMCs
   * @throws IllegalArgumentException if the list is null
   */
  private <R> void validateList(List<R> list) throws IllegalArgumentException {
    if (list == null) {
      throw new IllegalArgumentException("List cannot be null");
    }
  }

  /**
   * Checks for validity of the given pixel.
   * 
   * @param pixel integer representing a pixel
   * @throws IllegalArgumentException if the pixel is null
   */
  private void validatePixel(int[] pixel) throws IllegalArgumentException {
    if (pixel == null) {
      throw new IllegalArgumentException("Pixel cannot be null");
    }
  }

  /**
   * Checks for validity of the given image.
   * 
   * @param image 3D integer array represents the image
   * @throws IllegalArgumentException if the image is null or empty
   */
  private void validateImage(int[][][] image) throws IllegalArgumentException {
    if (image == null || image.length == 0 || image[0].length == 0 || image[0][0].length == 0) {
      throw new IllegalArgumentException("Image cannot be null or empty");
    }
  }

  /**
   * Checks for validity of the given pattern.
   * 
   * @param pattern string representing a pattern
   * @throws IllegalArgumentException if the pattern is null
   */
  private void validatePattern(String pattern) throws IllegalArgumentException {
    if (pattern == null) {
      throw new IllegalArgumentException("Pattern cannot be null");
    }
  }

  /**
   * Returns the Dmc from the provided list whose color is closest to the provided rgb pixel.
   * 
   * @param pixel     integer array representing the pixel
   * @param dmcValues List of Dmc values to search in
   * @return the closest Dmc, null if the list is empty
   * @throws IllegalArgumentException if pixel or list is null
   */
  private Dmc findClosestColor(int[] pixel, List<Dmc> dmcValues) throws IllegalArgumentException {
    validatePixel(pixel);
    validateList(dmcValues);
    // A distance of -1 means no candidate has been seen yet. An empty list leaves nearestDmc null.
    Dmc nearestDmc = null;
    int distance = -1;
    for (Dmc dmc : dmcValues) {
      int[] dmcPixel = dmc.getPixel();

      int r = (dmcPixel[0] + pixel[0]) / 2;
      int rDiff = dmcPixel[0] - pixel[0];
      int gDiff = dmcPixel[1] - pixel[1];
      int bDiff = dmcPixel[2] - pixel[2];

      int calculatedDistance = (int) ((2 + (r / 256.0)) * Math.pow(rDiff, 2)
          + 4 * Math.pow(gDiff, 2) + (2 + ((255 - r) / 256.0)) * Math.pow(bDiff, 2));

      // Strict less-than keeps the earliest entry on a tie, so list order decides between equally
      // close colours.
      if (distance < 0 || calculatedDistance < distance) {
        distance = calculatedDistance;
        nearestDmc = dmc;
      }
    }
    return nearestDmc;
  }

  /**
   * Returns an instance of the Dmc with all the values from the inner dmcChart for the provided
   * dmcValue.
   * 
   * @param dmcValue string representing the specific dmcValue to search for
   * @return an instance of the Dmc if it can be found in the list, null otherwise.
   * @throws IllegalArgumentException if the dmcValue is null.
   */
  private Dmc getDmcFromValue(String dmcValue) {
    // A null code is rejected, but with the pattern error message.
    validatePattern(dmcValue);
    Dmc dmc = null;
    for (Dmc dmcListValue : this.dmcChart) {
      if (dmcListValue.isEqualByDmc(dmcValue)) {
        dmc = dmcListValue;
        break;
      }
    }
    return dmc;
  }

  /**
   * Returns an instance of the Dmc with the provided value.
   * 
   * @param pixel integer array representing the pixel value to search for
   * @return an instance of the Dmc if it can be found in the list, null otherwise.
   * @throws IllegalArgumentException if the pixel is null.
   */
  private Dmc getDmcFromPixel(int[] pixel) {
    validatePixel(pixel);
    Dmc dmc = null;
    for (Dmc dmcValue : this.dmcChart) {
      // The match is on the exact RGB value. If two chart entries share a colour, the first one's
      // code and symbol are used.
      if (dmcValue.isEqualByPixel(pixel)) {
        dmc = dmcValue;
        break;
      }
    }
    return dmc;
  }

  @Override
  public String generatePattern(int[][][] image, List<String> dmcValues)
      throws IllegalArgumentException {
    validateImage(image);
    validateList(dmcValues);
    StringBuilder sb = new StringBuilder();
    // The image is swapped for its chart-colour copy, so every pixel looked up below has a chart
    // entry. The header puts columns first: 40 columns and 30 rows give "40 x 30".
    image = generateDmcPattern(image, dmcValues);
    sb.append(String.format("%d x %d\n", image[0].length, image.length));
    for (int i = 0; i < image.length; i++) {
      for (int j = 0; j < image[i].length; j++) {
        sb.append(this.getDmcFromPixel(image[i][j]).getUnicode());
      }
      sb.append("\n");
    }
    sb.append("\nLEGENDS:\n");
    // The legend is uniqueDmcs in sorted code order.
    for (Dmc dmc : this.uniqueDmcs) {
      sb.append(String.format("%s DMC-%s\n", dmc.getUnicode(), dmc.getDmc()));
    }
    return sb.toString();
  }

  @Override
  public int[][][] generateDmcPattern(int[][][] image, List<String> dmcValues)
      throws IllegalArgumentException {
    validateImage(image);
    validateList(dmcValues);
    int[][][] dmcImage = new int[image.length][image[0].length][image[0][0].length];
    List<Dmc> dmcList = new ArrayList<>();
    for (String dmc : dmcValues) {
      // An empty list means every chart colour is a candidate. Otherwise only the listed codes are
      // considered.
      dmcList.add(this.getDmcFromValue(dmc));
    }
    if (dmcList.contains(null)) {
      throw new IllegalArgumentException("DMC code is not in the chart");
    }
    this.uniqueDmcs.clear();
    for (int i = 0; i < dmcImage.length; i++) {
      for (int j = 0; j < dmcImage[i].length; j++) {
        Dmc dmc = null;
        if (dmcList.size() == 0) {
          dmc = this.findClosestColor(image[i][j], this.dmcChart);
        } else {
          dmc = this.findClosestColor(image[i][j], dmcList);
        }
        dmcImage[i][j] = dmc.getPixel();
        if (!this.uniqueDmcs.contains(dmc)) {
          this.uniqueDmcs.add(dmc);
        }
      }
    }
    // Sorting after every call keeps the legend ordered by code.
    Collections.sort(this.uniqueDmcs);
    return dmcImage;
  }

  @Override
  public int[][][] exchangePixel(int[] oldPixel, String dmc, int[][][] image) {
    validatePixel(oldPixel);
    validatePattern(dmc);
    validateImage(image);
    Dmc newDmc = this.getDmcFromValue(dmc);
    // Every replaced pixel references one shared array, and unchanged pixels reference the input's
    // arrays. Writing into one pixel of the result can therefore change other pixels or the input.
    int[][][] newImage = new int[image.length][image[0].length][image[0][0].length];
    if (newDmc != null) {
      int[] newPixel = newDmc.getPixel();
      for (int i = 0; i < image.length; i++) {
        for (int j = 0; j < image[i].length; j++) {
          int[] pixel = image[i][j];
          if (oldPixel[0] == pixel[0] && oldPixel[1] == pixel[1] && oldPixel[2] == pixel[2]) {
            newImage[i][j] = newPixel;
          } else {
            newImage[i][j] = pixel;
          }
        }
      }
    } else {
      // An unknown code returns the input reference itself, not a copy.
      return image;
    }
    return newImage;
  }

  @Override
  public String exchangePixel(int[] pixel, String dmc, String pattern) {
    validatePixel(pixel);
    validatePattern(dmc);
    validatePattern(pattern);
    Dmc oldDmc = this.getDmcFromPixel(pixel);
    Dmc newDmc = this.getDmcFromValue(dmc);
    // A colour with no chart entry has no symbol in the pattern.
    if (oldDmc == null) {
      return pattern;
    }

    // The old legend line is removed before the symbols are replaced. Otherwise it would become
    // "newSymbol DMC-oldCode" and no longer match.
    pattern =
        pattern.replace(String.format("%s DMC-%s\n", oldDmc.getUnicode(), oldDmc.getDmc()), "");
    // If newDmc is null,it adds the blank entry into the legends and replaces all the instances of
    // old unicode with a "."
    if (newDmc == null) {
      String data = ". blank\n";
      if (!pattern.contains(data)) {
        int index = pattern.indexOf("\nLEGENDS:\n");
        StringBuilder sb = new StringBuilder(pattern);
        // "\nLEGENDS:\n" is 10 characters long, so the blank entry becomes the first legend line.
        sb.insert(index + 10, data);
        pattern = sb.toString();
      }
      // String.replace changes every occurrence, including any inside other legend lines.
      pattern = pattern.replace(oldDmc.getUnicode(), ".");
    } else {
      pattern = pattern.replace(oldDmc.getUnicode(), newDmc.getUnicode());
      String data = String.format("%s DMC-%s\n", newDmc.getUnicode(), newDmc.getDmc());
      if (!pattern.contains(data)) {
        pattern = pattern + data;
      }
    }
    return pattern;
  }

  @Override
  public List<Dmc> getUsedDmcs() {
    // The list is a copy, so callers cannot add to or remove from the legend. The Dmc elements
    // themselves are shared.
    List<Dmc> newDmcs = new ArrayList<>();
    for (Dmc dmc : this.uniqueDmcs) {
      newDmcs.add(dmc);
    }
    return newDmcs;
  }

  @Override
  public List<Dmc> getDmcs() {
    List<Dmc> newDmcs = new ArrayList<>();
    for (Dmc dmc : this.dmcChart) {
      newDmcs.add(dmc);
    }
    return newDmcs;
  }

}
