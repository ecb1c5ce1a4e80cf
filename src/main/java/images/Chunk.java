package images;

// Represents an interface to be extended by all subclasses of the Chunk class.
public interface Chunk {

  /**
   * Applies the Chunk to the provided image. The image is divided into smaller images and then the
   * image is generated.
   * 
   * @param image  3-D array of integers represents an image
   * @param seeds  Integer representing the number of seeds to generate
   * @return  3-D array of integers represents an image
   * @throws IllegalArgumentException If the 3-D array passed is null or empty or if number of seeds
   *                                  is less than 1.
   */
  public int[][][] applyChunk(int[][][] image, int seeds) throws IllegalArgumentException;
}
