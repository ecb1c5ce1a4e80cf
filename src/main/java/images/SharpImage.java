package images;

/**
 * This class sharpens an image with a 5x5 kernel.
 */
public class SharpImage extends FilterImpl {

  /**
   * Sets the sharpen kernel: -1/8 on the outer ring, 1/4 on the inner ring and 1 in the centre.
   */
  public SharpImage() {
    super(new double[][] {{-1.0 / 8, -1.0 / 8, -1.0 / 8, -1.0 / 8, -1.0 / 8},
        {-1.0 / 8, 1.0 / 4, 1.0 / 4, 1.0 / 4, -1.0 / 8},
        {-1.0 / 8, 1.0 / 4, 1, 1.0 / 4, -1.0 / 8},
        {-1.0 / 8, 1.0 / 4, 1.0 / 4, 1.0 / 4, -1.0 / 8},
        {-1.0 / 8, -1.0 / 8, -1.0 / 8, -1.0 / 8, -1.0 / 8}});
  }
}
