package images;

/**
 * This class is to act as an interface verifying the reduce density commands.
 */
public interface ReduceDensity {

  /**
   *  applying the reduce density filter on the image array to  level given by possible value.
   *  it may clamp the values so that it cannot exceed 255.
   * @param image the image on which to reduce the density
   * @param possibleValue the levels to which the reduce should be  uptill
   * @return the array after the reduce density operation.
   * @throws IllegalArgumentException possible value cannot be zero or less
   */
  int[][][] applyReduceDensity(int[][][] image, int possibleValue)
          throws IllegalArgumentException;

}
