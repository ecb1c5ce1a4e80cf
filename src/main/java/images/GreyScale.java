package images;

/**
 * This class turns an image to grey scale with the luma weights of red, green and blue.
 */
public class GreyScale extends TransformColorImpl {

  /**
   * Sets the same luma row for each of the three channels.
   */
  public GreyScale() {
    super(new double[][] {{0.2126, 0.7152, 0.0722}, {0.2126, 0.7152, 0.0722},
        {0.2126, 0.7152, 0.0722}});
  }
}
