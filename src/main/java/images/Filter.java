package images;

// Represents an interface to be extended by all subclasses of the Filter class.
public interface Filter {

  /**
   * Applies a filter to the provided image. The filter is represented as a 2D kernel and then
   * multiplied with the original image.
   * 
   * @param image  3-D array of integers represents an image
   * @return  3-D array of integers represents an image
   * @throws IllegalArgumentException If the 3-D array passed is null or empty.
   */
  public int[][][] applyFilter(int[][][] image) throws IllegalArgumentException;
}
