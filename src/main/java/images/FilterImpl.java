package images;

/**
 * This class multiplies a kernel over each channel of an image, the shared work of BlurImage and
 * SharpImage.
 */
public abstract class FilterImpl extends ClampImpl implements Filter {

  private final double[][] kernel;

  protected FilterImpl(double[][] kernel) {
    this.kernel = kernel;
  }

  @Override
  public int[][][] applyFilter(int[][][] image) throws IllegalArgumentException {
    if (image == null || image.length == 0 || image[0].length == 0 || image[0][0].length == 0) {
      throw new IllegalArgumentException("Provided image array cannot be null or empty");
    }
    int[][][] filteredImage = new int[image.length][image[0].length][image[0][0].length];
    int middle = kernel.length / 2;
    for (int i = 0; i < image.length; i++) {
      for (int j = 0; j < image[i].length; j++) {
        for (int k = 0; k < image[i][j].length; k++) {
          double sum = 0;
          // Neighbours outside the image are left out of the sum.
          for (int a = 0; a < kernel.length; a++) {
            for (int b = 0; b < kernel.length; b++) {
              int row = i + a - middle;
              int column = j + b - middle;
              if (row >= 0 && row < image.length && column >= 0 && column < image[i].length) {
                sum += kernel[a][b] * image[row][column][k];
              }
            }
          }
          filteredImage[i][j][k] = (int) sum;
        }
      }
    }
    return applyClamp(filteredImage);
  }
}
