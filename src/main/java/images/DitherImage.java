/*
 * Concrete subclass with no members of its own; ImageImpl.ditherImage calls its inherited
 * applyReduceDensity on a copy of the filtered image.
 */
package images;

public class DitherImage extends ReduceDensityImpl {

}
