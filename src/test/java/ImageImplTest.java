/*
 * Tests ImageImpl end to end: each test builds a pixel array with plain or gradient, writes it as
 * a PNG in the per-test temporary folder through load, runs one operation and reads the result
 * back with getImage or getPattern. Blur, sharpen, grey scale and sepia expectations are traced by
 * hand from their kernels and matrices, while dither, mosaic and pixelate are checked by
 * properties of the output rather than exact pixels. Pattern tests parse the text form: a
 * "<columns> x <rows>" header, a grid of symbols, then legend lines after "\n\nLEGENDS:\n".
 */
import images.GeneratePatternImpl;
import images.Image;
import images.ImageImpl;
import images.ImageUtilities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Tests of the image and pattern jobs through ImageImpl, on images that each test builds and
 * writes into a temporary folder.
 */
public class ImageImplTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Writes the pixels as a PNG file and loads them into a new model.
   */
  private Image load(int[][][] pixels) throws IOException {
    // PNG is lossless, so the file holds exactly these values; the width passed is the column
    // count pixels[0].length and the height the row count.
    String name = new File(folder.getRoot(), "in.png").getPath();
    ImageUtilities.writeImage(pixels, pixels[0].length, pixels.length, name);
    Image model = new ImageImpl();
    model.loadImage(name);
    return model;
  }

  /**
   * An image of the given size whose pixels all hold the same colour.
   */
  private int[][][] plain(int height, int width, int... rgb) {
    int[][][] pixels = new int[height][width][];
    for (int[][] row : pixels) {
      // Every pixel shares the one rgb array, so tests replace a pixel with a new array, as at
      // dot[1][1], instead of writing into one, which would change them all.
      Arrays.fill(row, rgb);
    }
    return pixels;
  }

  /**
   * An image whose colours change across both directions.
   */
  private int[][][] gradient(int height, int width) {
    int[][][] pixels = new int[height][width][];
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width; j++) {
        // Each channel stays within 0 to 255; for example height 5, width 7, i 2 and j 3 give
        // {109, 102, 50}.
        pixels[i][j] = new int[] {j * 255 / width, i * 255 / height, (i + j) * 10 % 256};
      }
    }
    return pixels;
  }

  @Test
  public void testBlurAndSharpenUseTheirKernels() throws IOException {
    // Blur of a single 160 dot: the centre takes 1/4 of it (40), a neighbour beside it 1/8 (20)
    // and a diagonal neighbour 1/16 (10), with every other term 0.
    int[][][] dot = plain(3, 3, 0, 0, 0);
    dot[1][1] = new int[] {160, 160, 160};
    Image model = load(dot);
    model.blurImage();
    int[][][] blurred = model.getImage();
    assertEquals(40, blurred[1][1][0]);
    assertEquals(20, blurred[0][1][1]);
    assertEquals(10, blurred[2][2][2]);

    // Sharpen of a 200 dot in the corner: [0][0] keeps weight 1 (200), [1][1] sees it one step
    // away with weight 1/4 (50), and [2][2] sees it two steps away on the outer ring.
    int[][][] corner = plain(3, 3, 0, 0, 0);
    corner[0][0] = new int[] {200, 200, 200};
    model = load(corner);
    model.sharpImage();
    int[][][] sharpened = model.getImage();
    assertEquals(200, sharpened[0][0][0]);
    assertEquals(50, sharpened[1][1][0]);
    // -1/8 of 200 is clamped to 0.
    assertEquals(0, sharpened[2][2][0]);

    // On a uniform 3x3 image the whole outer ring of the 5x5 kernel falls outside the image, so
    // only the centre and inner ring add to the sum.
    model = load(plain(3, 3, 200, 200, 200));
    model.sharpImage();
    // 200 plus eight quarters of 200 is clamped to 255.
    assertEquals(255, model.getImage()[1][1][0]);
  }

  @Test
  public void testGreyScaleAndSepiaUseTheirMatrices() throws IOException {
    // Luma gives 0.2126·100 + 0.7152·150 + 0.0722·200 = 142.98, and the test expects the fraction
    // dropped, 142.
    Image model = load(plain(2, 2, 100, 150, 200));
    model.greyScaleImage();
    assertArrayEquals(new int[] {142, 142, 142}, model.getImage()[1][1]);

    model = load(plain(2, 2, 100, 150, 200));
    // The sepia rows give 192.45, 171.4 and 133.5 for this colour, expected as 192, 171 and 133.
    model.sepiaToneImage();
    assertArrayEquals(new int[] {192, 171, 133}, model.getImage()[0][1]);
  }

  @Test
  public void testSavedPngLoadsAgainTheSame() throws IOException {
    // Gradient values stay in 0 to 255, so a lossless PNG round trip must return the same array;
    // the upper-case ".PNG" name checks that the extension is read regardless of case.
    int[][][] pixels = gradient(5, 7);
    Image model = load(pixels);
    String name = new File(folder.getRoot(), "out.PNG").getPath();
    model.saveImage(name);
    Image loaded = new ImageImpl();
    loaded.loadImage(name);
    assertTrue(Arrays.deepEquals(pixels, loaded.getImage()));
  }

  @Test
  public void testLoadAndSaveErrors() throws IOException {
    try {
      // A missing file must surface as an IOException.
      new ImageImpl().loadImage(new File(folder.getRoot(), "missing.png").getPath());
      fail("a missing file was loaded");
    } catch (IOException e) {
      // expected
    }
    try {
      // "txt" is no image format, so saving must fail with an IOException.
      load(gradient(2, 2)).saveImage(new File(folder.getRoot(), "out.txt").getPath());
      fail("an image was saved in an unknown format");
    } catch (IOException e) {
      // expected
    }
  }

  @Test(expected = IllegalStateException.class)
  public void testFilterBeforeLoad() {
    // A model with no image loaded rejects a filter with IllegalStateException.
    new ImageImpl().blurImage();
  }

  @Test
  public void testDitherLeavesOnlyLevelValues() throws IOException {
    Image model = load(gradient(6, 8));
    // The assertion below passes only multiples of 127, such as 0, 127 and 254; a value of 255
    // would fail it.
    model.ditherImage(2);
    for (int[][] row : model.getImage()) {
      for (int[] pixel : row) {
        for (int value : pixel) {
          assertEquals(0, value % 127);
        }
      }
    }
  }

  @Test
  public void testMosaicKeepsAtMostSeedsColoursOfTheInput() throws IOException {
    int[][][] pixels = gradient(6, 8);
    // Pixels are kept as strings because int arrays in a HashSet compare by identity, not by
    // content.
    Set<String> input = new HashSet<>();
    for (int[][] row : pixels) {
      for (int[] pixel : row) {
        input.add(Arrays.toString(pixel));
      }
    }
    Image model = load(pixels);
    model.mosaicImage(5);
    Set<String> output = new HashSet<>();
    for (int[][] row : model.getImage()) {
      for (int[] pixel : row) {
        output.add(Arrays.toString(pixel));
      }
    }
    // The 6x8 gradient has 48 pixels, far more than 5 seeds, and every output colour must be one
    // of the input colours.
    assertTrue(output.size() <= 5);
    assertTrue(input.containsAll(output));
  }

  @Test
  public void testPixelateLeavesUniformBlocks() throws IOException {
    Image model = load(gradient(6, 6));
    model.pixelateImage(3);
    int[][][] pixelated = model.getImage();
    // Three squares across six columns make 2x2 blocks; i / 2 * 2 maps a row to its block's top,
    // for example 5 to 4, so each pixel must equal its block's top-left pixel.
    for (int i = 0; i < 6; i++) {
      for (int j = 0; j < 6; j++) {
        assertArrayEquals(pixelated[i / 2 * 2][j / 2 * 2], pixelated[i][j]);
      }
    }
    // Rules out a result where the whole image took one colour, which would also pass the loop.
    assertFalse(Arrays.equals(pixelated[0][0], pixelated[5][5]));
  }

  @Test
  public void testChunkAndDensityRules() throws IOException {
    // A 4x4 image has 16 pixels and 4 columns, so 17 seeds and 5 squares each exceed it, and 0
    // levels is rejected as well.
    Image model = load(gradient(4, 4));
    try {
      model.ditherImage(0);
      fail("dither accepted 0 levels");
    } catch (IllegalArgumentException e) {
      // expected
    }
    try {
      model.mosaicImage(17);
      fail("mosaic accepted more seeds than pixels");
    } catch (IllegalArgumentException e) {
      // expected
    }
    try {
      model.pixelateImage(5);
      fail("pixelate accepted more squares than columns");
    } catch (IllegalArgumentException e) {
      // expected
    }
  }

  @Test
  public void testGeneratePatternAndSaveIt() throws IOException {
    // Columns 0 to 2 are black and 3 to 5 white; three squares across six columns give a 3 x 2
    // grid.
    int[][][] pixels = plain(4, 6, 0, 0, 0);
    for (int[][] row : pixels) {
      Arrays.fill(row, 3, 6, new int[] {255, 255, 255});
    }
    Image model = load(pixels);
    model.generatePattern(3);
    // parts[0] is the header and grid, parts[1] the legend lines, each "<symbol> DMC-<code>".
    String[] parts = model.getPattern().split("\n\nLEGENDS:\n");
    String[] legend = parts[1].split("\n");
    assertEquals(2, legend.length);
    // The legend is sorted by code: 310 (black) before B5200 (white).
    assertTrue(legend[0].endsWith(" DMC-310"));
    assertTrue(legend[1].endsWith(" DMC-B5200"));
    // Symbols are not fixed by the test, so they are read from the first character of each legend
    // line.
    String black = legend[0].substring(0, 1);
    String white = legend[1].substring(0, 1);
    // The middle square spans columns 2 and 3, half black and half white, and the test expects it
    // black.
    assertEquals("3 x 2\n" + black + black + white + "\n" + black + black + white,
        parts[0]);

    File saved = new File(folder.getRoot(), "pattern.txt");
    model.savePattern(saved.getPath());
    // savePattern must write the pattern text unchanged.
    assertEquals(model.getPattern(), Files.readString(saved.toPath()));
  }

  @Test(expected = IllegalArgumentException.class)
  public void testSavePatternBeforeGenerating() throws IOException {
    // Saving a pattern before one is generated must throw IllegalArgumentException.
    load(gradient(2, 2)).savePattern(new File(folder.getRoot(), "p.txt").getPath());
  }

  @Test
  public void testNearestColourWeighsBlue() throws IOException {
    // One colour fills the image, so the legend has a single line and the pattern ends with it.
    Image model = load(plain(4, 4, 0, 251, 71));
    model.generatePattern(2);
    assertTrue(model.getPattern().endsWith(" DMC-702\n"));
  }

  @Test
  public void testPaletteExchangeAndRemove() throws IOException {
    int[] white = {255, 255, 255};
    // Columns 0 to 3 are white, 4 to 7 green and 8 to 15 blue; four squares across 16 columns make
    // 4x4 squares in one row.
    int[] blue = {19, 71, 125};
    int[][][] pixels = plain(4, 16, blue);
    for (int[][] row : pixels) {
      Arrays.fill(row, 0, 4, white);
      Arrays.fill(row, 4, 8, new int[] {0, 200, 0});
    }
    Image model = load(pixels);
    // With the palette limited to two codes, the image afterwards may hold only the colours the
    // test gives for them, white and blue.
    model.generateDmcPattern(4, Arrays.asList("B5200", "797"));
    Set<String> colours = new HashSet<>();
    for (int[][] row : model.getImage()) {
      for (int[] pixel : row) {
        colours.add(Arrays.toString(pixel));
      }
    }
    // The green block takes the nearer of the two palette colours.
    assertEquals(new HashSet<>(Arrays.asList(Arrays.toString(white), Arrays.toString(blue))),
        colours);
    String pattern = model.getPattern();
    // Each symbol is the character just before its code in the legend.
    char w = pattern.charAt(pattern.indexOf(" DMC-B5200") - 1);
    char b = pattern.charAt(pattern.indexOf(" DMC-797") - 1);
    // Legend lines are sorted by code, so 797 comes before B5200.
    assertEquals("4 x 1\n" + w + b + b + b + "\n\nLEGENDS:\n" + b + " DMC-797\n" + w
        + " DMC-B5200\n", pattern);

    // A light colour is exchanged on an image smaller than its RGB values.
    model.exchangePixel(1, 1, "797");
    // Exchanging at (1, 1), inside the white square, makes every pixel blue, and B5200 leaves the
    // legend.
    for (int[][] row : model.getImage()) {
      for (int[] pixel : row) {
        assertArrayEquals(blue, pixel);
      }
    }
    assertEquals("4 x 1\n" + b + b + b + b + "\n\nLEGENDS:\n" + b + " DMC-797\n",
        model.getPattern());

    // A colour not used before joins the legend and can be exchanged again.
    model.exchangePixel(1, 1, "606");
    // Index 6 is the first grid symbol, after the 6 characters of "4 x 1\n".
    char r = model.getPattern().charAt(6);
    assertEquals("4 x 1\n" + r + r + r + r + "\n\nLEGENDS:\n" + r + " DMC-606\n",
        model.getPattern());
    // "blank" takes "." as its symbol and its own name in the legend.
    model.exchangePixel(1, 1, "blank");
    assertEquals("4 x 1\n....\n\nLEGENDS:\n. blank\n", model.getPattern());
  }

  @Test
  public void testColoursOutsideTheChart() throws IOException {
    String pattern = "1 x 1\nx\n\nLEGENDS:\nx DMC-1\n";
    // A pattern whose legend code is not in the chart comes back unchanged.
    assertEquals(pattern,
        new GeneratePatternImpl().exchangePixel(new int[] {1, 2, 3}, "606", pattern));
    try {
      // A palette code missing from the chart stops generation with this message.
      load(plain(2, 2, 0, 0, 0)).generateDmcPattern(1, Arrays.asList("606", "x"));
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("DMC code is not in the chart", e.getMessage());
    }
  }
}
