package images;

/**
 * This class manipulate the image to pixelate using given number of square.
 * The value provided for the number of square should not be greater than
 * pixels of an image.
 */
public class PixelateImage extends ChunkImpl {

  /**
   * apply  the pixelate operation on the image represented by image
   * and number square represented by square.
   * @param image the image to apply Pixelate  on
   * @param squares it represented the number of squares in parts it can divide
   * @return the array after pixelate operation.
   * @throws IllegalArgumentException squares value cannot be zero or balance
   *         cannot me greater half of given squares.
   */
  @Override
  public int[][][] applyChunk(int[][][] image, int squares) throws IllegalArgumentException {
    validateValues(image, squares);

    int[][][] pixelatedImage = new int[image.length][image[0].length][image[0][0].length];

    int height = image.length;
    int width = image[0].length;
    // Side of one square in pixels; e.g. width 100 and 30 squares give 3.
    int superPixel = width / squares;  // Value of a super pixel of an image

    // Zero when squares exceed width, which would divide by zero in the modulo below.
    if (superPixel == 0) {
      throw new IllegalArgumentException("Cannot pixelate as number of squares are invalid");
    }

    // Leftover columns; e.g. 100 % 3 = 1, handed out as one extra pixel per square starting from
    // the right edge.
    int widthOffset = width % superPixel;
    int heightOffset = height % superPixel;

    // checks for square which is really small for the whole image
    if (heightOffset > height / superPixel) {
      // Leftover rows must not exceed the number of square rows, since each square row can absorb
      // at most one extra row.
      throw new IllegalArgumentException("Cannot pixelate the image as number of squares " +
              "are out of order for height");
    }

    int heightValue = 0;

    // Looping over the image from reverse to apply pixalting
    for (int i = height - 1; i >= 0; i = i - superPixel - heightValue) {

      int widthValue = 0;
      heightValue = 0;

      // checks to never have a square less than 1
      if (heightOffset > 0) {
        heightValue = 1;
        heightOffset--;
      }

      for (int j = width - 1; j >= 0; j = j - superPixel - widthValue) {

        widthValue = 0;

        // checks to never have a square less than 1
        if (widthOffset > 0) {
          widthValue = 1;
          widthOffset--;
        }

        // Samples near the middle of the square, shifted one more when this square took an extra
        // pixel.
        int[] pixel =
                image[i - (superPixel / 2) - heightValue][j - (superPixel / 2) - widthValue];

        // Applying the pixel on entire superpixel
        for (int row = i; row >= 0; row--) {
          for (int column = j; column >= 0; column--) {
            // Each fill reaches back to row 0 and column 0; squares handled later overwrite the
            // part beyond their own, so the loops must run from the bottom-right corner.
            pixelatedImage[row][column] = pixel;
          }
        }
      }
      // Updating the widthOffset for new row when completed width for previous row
      widthOffset = width % superPixel;
    }
    return pixelatedImage;
  }
}
