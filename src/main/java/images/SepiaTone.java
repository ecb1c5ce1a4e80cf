package images;

/**
 * This class gives an image a sepia tone.
 */
public class SepiaTone extends TransformColorImpl {

  /**
   * Sets the sepia transformation matrix.
   */
  public SepiaTone() {
    super(new double[][] {{0.393, 0.769, 0.189}, {0.349, 0.686, 0.168},
        {0.272, 0.534, 0.131}});
  }
}
