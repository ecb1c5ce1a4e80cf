package images;

/**
 * This class blurs an image with a 3x3 Gaussian kernel.
 */
public class BlurImage extends FilterImpl {

  /**
   * Sets the Gaussian kernel of the blur.
   */
  public BlurImage() {
    super(new double[][] {{1.0 / 16, 1.0 / 8, 1.0 / 16}, {1.0 / 8, 1.0 / 4, 1.0 / 8},
        {1.0 / 16, 1.0 / 8, 1.0 / 16}});
  }
}
