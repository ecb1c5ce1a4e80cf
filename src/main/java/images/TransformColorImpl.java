package images;

/**
 * This class do the transform operation on matrix of Greyscale and SepiaTone.
 */
public abstract class TransformColorImpl extends ClampImpl implements TransformColor {

  private final double[][] transformationMatrix;

  protected TransformColorImpl(double[][] transformationMatrix) throws IllegalArgumentException {

    if (transformationMatrix == null || transformationMatrix.length == 0
            || transformationMatrix[0].length == 0) {
      throw new IllegalArgumentException("Value of transformation matrix cannot be null or empty");
    }

    // Copies the matrix element by element, so later changes to the caller's array do not alter
    // this filter.
    this.transformationMatrix = new double[transformationMatrix.length][transformationMatrix[0]
            .length];

    for (int i = 0; i < transformationMatrix.length; i++) {
      for (int j = 0; j < transformationMatrix[i].length; j++) {
        this.transformationMatrix[i][j] = transformationMatrix[i][j];
      }
    }
  }


  /**
   *  Applying the transforming operation on the image represented by image.
   * @param image the image data as 3D array of integer
   * @return the 3D array after the transforming operation on image.
   * @throws IllegalArgumentException cannot be null or empty.
   */
  @Override
  public int[][][] applyTransformColor(int[][][] image) throws IllegalArgumentException {

    if (image == null || image.length == 0 || image[0].length == 0
            || image[0][0].length == 0) {
      throw new IllegalArgumentException("Provided image array cannot be null or empty");
    }

    // Only the top-left 3x3 of the matrix and channels 0 to 2 are read; any further channel is
    // left as is.
    for (int i = 0; i < image.length; i++) {
      for (int j = 0; j < image[i].length; j++) {

        // Transforming the red, blue, and green values using the transforming matrix
        int newR = (int) (transformationMatrix[0][0] * image[i][j][0]
                + transformationMatrix[0][1] * image[i][j][1]
                + transformationMatrix[0][2] * image[i][j][2]);
        int newG = (int) (transformationMatrix[1][0] * image[i][j][0]
                + transformationMatrix[1][1] * image[i][j][1]
                + transformationMatrix[1][2] * image[i][j][2]);
        int newB = (int) (transformationMatrix[2][0] * image[i][j][0]
                + transformationMatrix[2][1] * image[i][j][1]
                + transformationMatrix[2][2] * image[i][j][2]);

        // All three sums are computed before any channel is written, because each sum reads the
        // original red, green and blue; the casts truncate toward zero.
        image[i][j][0] = newR;
        image[i][j][1] = newG;
        image[i][j][2] = newB;
      }
    }
    // Weighted sums can leave the 0 to 255 range, so results go through the clamp.
    return applyClamp(image);
  }
}
