package images;

import java.util.Arrays;

/**
 * Represents a Data model of the DMC thread code with its corresponding pixel and unicode
 * character.
 */
class Dmc implements Comparable<Dmc> {
  /**
   * The constructor rejects null or empty code and symbol and always builds the pixel array, so
   * the null branches in equals and hashCode never run for a constructed instance.
   */
  private final String dmc;
  private final int[] pixel;
  private final String unicode;

  /**
   * Sets the dmc, pixel and unicode character.
   * 
   * @param dmc String represents the dmc code.
   * @param red Integer represents the red value.
   * @param green Integer represents the green value.
   * @param blue Integer represents the blue value.
   * @param unicode String represents the unicode character.
   * @throws IllegalArgumentException If the dmc or unicode is null or empty. If any of the rgb
   *                                  values are not in range 0 and 255.
   */
  protected Dmc(String dmc, int red, int green, int blue, String unicode)
      throws IllegalArgumentException {
    if (dmc == null || dmc.isEmpty()) {
      throw new IllegalArgumentException("DMC code cannot be null or empty");
    }
    if (red < 0 || red > 255) {
      throw new IllegalArgumentException("Red pixel is not within valid range");
    }
    if (green < 0 || green > 255) {
      throw new IllegalArgumentException("Green pixel is not within valid range");
    }
    if (blue < 0 || blue > 255) {
      throw new IllegalArgumentException("Blue pixel is not within valid range");
    }
    if (unicode == null || unicode.isEmpty()) {
      throw new IllegalArgumentException("Unicode cannot be null or empty");
    }
    this.dmc = dmc;
    // The RGB triple is kept in a private array, and getPixel hands out copies, so callers cannot
    // alter a chart colour.
    this.pixel = new int[] {red, green, blue};
    this.unicode = unicode;
  }

  /**
   * Returns a boolean value to check if the provided pixel and the inner pixel together are equal.
   * 
   * @param pixel Integer array represents the pixel to be compared.
   * @return boolean value
   * @throws IllegalArgumentException If the pixel value is null.
   */
  boolean isEqualByPixel(int[] pixel) {
    if (pixel == null) {
      throw new IllegalArgumentException("Pixel to be compared cannot be null");
    }
    // Only the first three entries are compared. Extra entries are ignored, and a shorter array
    // throws ArrayIndexOutOfBoundsException.
    if (this.pixel[0] == pixel[0] && this.pixel[1] == pixel[1] && this.pixel[2] == pixel[2]) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns a boolean value to check if the provided dmc and the inner dmc are equal.
   * 
   * @param dmc String represents the dmc value to be compared.
   * @return boolean value
   * @throws IllegalArgumentException If the dmc value is null.
   */
  boolean isEqualByDmc(String dmc) {
    if (dmc == null) {
      throw new IllegalArgumentException("DMC to be compared cannot be null");
    }
    // The match is exact and case-sensitive, with no trimming.
    return this.dmc.equals(dmc);
  }

  /**
   * Returns a string representing the inner DMC value.
   * 
   * @return String represents the DMC value
   */
  protected String getDmc() {
    return this.dmc;
  }

  /**
   * Returns a deep copy of the inner pixel.
   * 
   * @return Integer array represents the deep copy of inner pixel
   */
  protected int[] getPixel() {
    // A fresh array is returned on every call, so changing a returned pixel never affects this
    // entry or other pixels built from it.
    int[] newPixel = new int[this.pixel.length];
    for (int i = 0; i < this.pixel.length; i++) {
      newPixel[i] = this.pixel[i];
    }
    return newPixel;
  }

  /**
   * Returns a string representing the inner unicode character.
   * 
   * @return String represents the unicode
   */
  protected String getUnicode() {
    return this.unicode;
  }

  @Override
  public int compareTo(Dmc otherDmc) {
    // Codes are ordered by length first and then by characters, so numeric codes sort numerically:
    // "99" comes before "100", which comes before "150". Pixel and symbol are ignored here, so two
    // entries with the same code compare as 0 even when equals reports them different.
    if (this.getDmc().length() > otherDmc.getDmc().length()) {
      return 1;
    } else if (this.getDmc().length() < otherDmc.getDmc().length()) {
      return -1;
    } else {
      if (this.getDmc().compareTo(otherDmc.getDmc()) > 0) {
        return 1;
      } else if (this.getDmc().compareTo(otherDmc.getDmc()) == 0) {
        return 0;
      } else {
        return -1;
      }
    }
  }

  @Override
  public int hashCode() {
    // The hash combines the same three fields that equals compares, so equal entries always have
    // equal hashes.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.dmc == null) ? 0 : this.dmc.hashCode());
    result = prime * result + Arrays.hashCode(this.pixel);
    result = prime * result + ((this.unicode == null) ? 0 : this.unicode.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // getClass is used instead of instanceof, so an instance of a subclass never equals a plain
    // Dmc.
    if (this.getClass() != obj.getClass()) {
      return false;
    }
    Dmc other = (Dmc) obj;
    if (this.dmc == null) {
      if (other.dmc != null) {
        return false;
      }
    } else if (!this.dmc.equals(other.dmc)) {
      return false;
    }
    if (!Arrays.equals(this.pixel, other.pixel)) {
      return false;
    }
    if (this.unicode == null) {
      if (other.unicode != null) {
        return false;
      }
    } else if (!this.unicode.equals(other.unicode)) {
      return false;
    }
    return true;
  }
}
