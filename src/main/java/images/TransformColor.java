package images;

/**
 * This class act as an interface who defines the methods of transform operations.
 */
public interface TransformColor {

  /**
   * Applying the transforming operation on the image represented by image.
   * @param image the image data as 3D array of integer
   * @return the 3D array after the transforming operation on image.
   * @throws IllegalArgumentException cannot be null or empty.
   */
  int[][][] applyTransformColor(int[][][] image) throws IllegalArgumentException;

}
