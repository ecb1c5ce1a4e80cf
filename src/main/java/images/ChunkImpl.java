package images;

/**
 * Represents a class that applies a Chunk to an image.
 */
public abstract class ChunkImpl implements Chunk {

  protected ChunkImpl() {

  }

  /**
   * Checks that the image is not null or empty and that the seeds value is positive.
   * 
   * @param image 3-D array of integers represents an image
   * @param seeds Integer representing the number of seeds
   * @throws IllegalArgumentException If the image is null or empty or if seeds is less than 1.
   */
  protected void validateValues(int[][][] image, int seeds) throws IllegalArgumentException {
    // Only the first row and first pixel are checked, so the image is treated as rectangular and
    // later rows are assumed to have the same lengths.
    if (image == null || image.length == 0 || image[0].length == 0 || image[0][0].length == 0) {
      throw new IllegalArgumentException("Provided image array cannot be null or empty");
    }
    if (seeds < 1) {
      throw new IllegalArgumentException("Provided seeds value should be positive");
    }
  }
}
