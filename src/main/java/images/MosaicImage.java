package images;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * This class manipulate the image to mosaic of given number of seeds.
 * The value provided for seeds should not be greater than pixels of an image.
 */
public class MosaicImage extends ChunkImpl {

  /**
   *apply the mosaic operation on the image represented by image
   *and number of seeds represented by seeds.
   * @param image the image to mosaic
   * @param seeds the number of seeds present in each chunk
   * @return the array after mosaic operation
   * @throws IllegalArgumentException seeds value cannot be zero or
   *         greater than the max pixel of an image
   */
  @Override
  public int[][][] applyChunk(int[][][] image, int seeds) throws IllegalArgumentException {
    validateValues(image, seeds);
    int height = image.length;
    int width = image[0].length;
    // Seeds must be distinct pixels, so more seeds than pixels would keep the search loop below
    // from ever ending.
    if (seeds > (height * width)) {
      throw new IllegalArgumentException("Provided seeds cannot be greater than image's pixel");
    }

    List<int[]> seedsList = new ArrayList<>();
    // Counts down to -1, so exactly seeds distinct positions are collected.
    int count = seeds - 1;
    Random random = new Random();

    // Finding unique seeds using random
    while (count >= 0) {
      int[] randomSeed = {random.nextInt(height), random.nextInt(width)};
      // A duplicate is drawn again, which keeps every seed distinct; the loop slows as seeds
      // approach height * width.
      if (seedsList.stream().noneMatch(seed -> Arrays.equals(seed, randomSeed))) {
        seedsList.add(randomSeed);
        count--;
      }
    }

    // These inner arrays get replaced by the input's seed pixel arrays, so all pixels of one
    // region share one array with the input.
    int[][][] mosaicImage = new int[height][width][image[0][0].length];

    // Looping over each pixel in order to calculate minimum distance.
    for (int i = 0; i < height; i++) {
      for (int j = 0; j < width; j++) {
        // -1 marks that no seed has been checked yet for this pixel.
        int minimumDistance = -1;

        // Looping over each seed to finds the Euclidean distance to know
        // closest seed for a
        // particular pixel
        for (int[] seed : seedsList) {

          // Squared distance is enough for comparing; e.g. offsets 3 and 4 give 25.
          int distance = (int) (Math.pow(i - seed[0], 2) + Math.pow(j - seed[1], 2));

          // Checks if distance is greater than the minimum distance then pixel of
          // current seed will not be considered
          if (distance > minimumDistance && minimumDistance != -1) {
            // Equal distances do not skip, so among equally close seeds the later one in the list
            // wins.
            continue;
          }

          // Replaces the pixels of old seed with the pixels of new seed
          mosaicImage[i][j] = image[seed[0]][seed[1]];

          // Update the distance for new closest seed
          minimumDistance = distance;
        }
      }
    }
    return mosaicImage;
  }
}
