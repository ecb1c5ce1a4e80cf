package images;

// Represents an abstract class aiding other clamp classes to restrict the values between 0 and 255.
public abstract class ClampImpl {
  /**
   * The bounds are set to 0 and 255 in the constructor and cannot be changed by subclasses.
   */
  private final int minimum;
  private final int maximum;

  /**
   * Sets the minimum and maximum values.
   */
  public ClampImpl() {
    this.minimum = 0;
    this.maximum = 255;
  }

  /**
   * Clamps all the RGB values of the provided image to 0 and 255 and returns the modified image.
   * 
   * @param image  3-D array representing an image
   * @return  3-D array representing an image
   * @throws IllegalArgumentException If the 3-D array passed is null or empty.
   */
  protected int[][][] applyClamp(int[][][] image) throws IllegalArgumentException {
    // The array is clamped in place and the same reference is returned, so the caller's array
    // changes too. For example, -12 becomes 0 and 300 becomes 255.
    if (image != null && image.length != 0 && image[0].length != 0 && image[0][0].length != 0) {
      for (int i = 0; i < image.length; i++) {
        for (int j = 0; j < image[i].length; j++) {
          for (int k = 0; k < image[i][j].length; k++) {
            if (image[i][j][k] < minimum) {
              image[i][j][k] = minimum;
            }
            if (image[i][j][k] > maximum) {
              image[i][j][k] = maximum;
            }
          }
        }
      }
    } else {
      throw new IllegalArgumentException("Provided image array cannot be null or empty");
    }
    return image;
  }
}
