package images;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Represents the utility methods that read, write and convert images held as 3-D arrays of
 * integers in the form [row][column][red, green, blue].
 */
public class ImageUtilities {

  /**
   * Reads a JPG or PNG image file into a 3-D array of integers.
   *
   * @param name string representing the path of the image file
   * @return 3-D array of integers represents the image
   * @throws IOException if the file cannot be read or holds no image
   */
  public static int[][][] readImage(String name) throws IOException {
    BufferedImage input = ImageIO.read(new File(name));
    if (input == null) {
      throw new IOException(String.format("Cannot read an image from: %s", name));
    }
    int[][][] image = new int[input.getHeight()][input.getWidth()][3];
    for (int i = 0; i < image.length; i++) {
      for (int j = 0; j < image[i].length; j++) {
        int rgb = input.getRGB(j, i);
        image[i][j][0] = (rgb >> 16) & 0xff;
        image[i][j][1] = (rgb >> 8) & 0xff;
        image[i][j][2] = rgb & 0xff;
      }
    }
    return image;
  }

  /**
   * Writes the image to the file in the format named by its extension, jpg or png.
   *
   * @param image  3-D array of integers represents the image
   * @param width  integer representing the width of the image
   * @param height integer representing the height of the image
   * @param name   string representing the path of the image file
   * @throws IOException if the file cannot be written
   */
  public static void writeImage(int[][][] image, int width, int height, String name)
      throws IOException {
    String format = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    if (!ImageIO.write(getBufferedImage(image, width, height), format, new File(name))) {
      throw new IOException(String.format("Cannot write an image to: %s", name));
    }
  }

  /**
   * Returns an RGB buffered image of the provided image.
   *
   * @param image  3-D array of integers represents the image
   * @param width  integer representing the width of the image
   * @param height integer representing the height of the image
   * @return buffered image of the image
   * @throws IllegalArgumentException if the image is null or empty
   */
  public static BufferedImage getBufferedImage(int[][][] image, int width, int height)
      throws IllegalArgumentException {
    if (image == null || image.length == 0 || image[0].length == 0 || image[0][0].length == 0) {
      throw new IllegalArgumentException("Image cannot be null or empty");
    }
    BufferedImage output = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width; j++) {
        output.setRGB(j, i, (image[i][j][0] << 16) | (image[i][j][1] << 8) | image[i][j][2]);
      }
    }
    return output;
  }
}
