package images;

/**
 * This class verify the reduce density by doing the operation on it and also
 * clamping the values so they do not exceed 255.
 */
public abstract class ReduceDensityImpl extends ClampImpl implements ReduceDensity {

  protected ReduceDensityImpl() {
    // Do nothing
  }

  /**
   * Find the new pixel for possible values.
   * @param pixel current pixel to operate
   * @param possibleValue the level of density to which new pixel value should get updated
   * @return the new value of pixel
   */
  private int findClosestColor(int pixel, int possibleValue) {
    // Rounds to steps of 255 / possibleValue; e.g. pixel 200 with 4 levels gives round(3.14) = 3,
    // times 63 = 189.
    return (int) (Math.round(pixel * possibleValue / 255.0)
            * (255 / possibleValue));
  }

  /**
   * applying the reduce density filter on the image array to  level given by possible value.
   * it may clamp the values so that it cannot exceed 255.
   * @param image the image on which to reduce the density
   * @param possibleValue the levels to which the reduce should be  uptill
   * @return the array after the reduce density operation.
   * @throws IllegalArgumentException possible value cannot be zero or less
   */
  @Override
  public int[][][] applyReduceDensity(int[][][] image, int possibleValue)
          throws IllegalArgumentException {

    if (image == null || image.length == 0 || image[0].length == 0
            || image[0][0].length == 0) {
      throw new IllegalArgumentException("Provided image array cannot be null or empty");
    }

    // A value above 255 would make 255 / possibleValue zero and turn every pixel black.
    if (possibleValue <= 0 || possibleValue > 255) {
      throw new IllegalArgumentException("Possible Value for reducing the density should be a " +
              "positive natural number");
    }

    for (int i = 0; i < image.length; i++) {
      for (int j = 0; j < image[i].length; j++) {
        for (int k = 0; k < image[i][j].length; k++) {

          int oldPixel = image[i][j][k];
          int newPixel = findClosestColor(oldPixel, possibleValue);
          // Writes into the caller's array, so the input image is changed in place.
          image[i][j][k] = newPixel;

          // Calculating an error
          int error = (oldPixel - newPixel);

          // Distributing the error to the neighbor pixels
          if (j + 1 < image[i].length) {
            int[] neighbor = image[i][j + 1];
            // Floyd-Steinberg weights 7/16, 3/16, 5/16 and 1/16 send the error right, down-left,
            // down and down-right, all to pixels not yet visited.
            neighbor[k] = (int) (neighbor[k] + 0.4375 * error);
          }

          // Distributing the error to the neighbor pixels
          if (i + 1 < image.length && j - 1 >= 0) {
            int[] neighbor = image[i + 1][j - 1];
            neighbor[k] = (int) (neighbor[k] + 0.1875 * error);
          }

          // Distributing the error to the neighbor pixels
          if (i + 1 < image.length) {
            int[] neighbor = image[i + 1][j];
            neighbor[k] = (int) (neighbor[k] + 0.3125 * error);
          }

          // Distributing the error to the neighbor pixels
          if (i + 1 < image.length && j + 1 < image[i].length) {
            int[] neighbor = image[i + 1][j + 1];
            // Each cast truncates toward zero; e.g. error 10 times 0.0625 adds nothing here.
            neighbor[k] = (int) (neighbor[k] + 0.0625 * error);
          }
        }
      }
    }
    // Spread error can push neighbors below 0 or above 255, hence the clamp at the end.
    return applyClamp(image);
  }
}
