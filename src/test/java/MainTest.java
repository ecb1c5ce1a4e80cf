/*
 * Runs Main.main on a script file in a temporary folder and compares what it prints, swapping
 * System.out for a buffer during the run.
 */
import images.ImageUtilities;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

/**
 * Tests of the program's start with a script file, as a user runs it.
 */
public class MainTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Writes the script to a file, runs the program on it and returns what it printed.
   */
  private String run(String script) throws IOException {
    // newFile fails if the file already exists, so run can be called once per test.
    File file = folder.newFile("script.txt");
    Files.writeString(file.toPath(), script);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush pushes each printed line into the buffer before it is read.
    System.setOut(new PrintStream(printed, true));
    try {
      Main.main(new String[] {file.getPath()});
    } finally {
      // Restored in finally so an exception from main cannot leave later tests printing into the
      // buffer.
      System.setOut(out);
    }
    return printed.toString();
  }

  @Test
  public void testScriptRunsEachCommand() throws IOException {
    String input = new File(folder.getRoot(), "in.png").getPath();
    String output = new File(folder.getRoot(), "out.jpg").getPath();
    // New int arrays start at 0, so this is an all-black image 6 wide and 4 tall.
    ImageUtilities.writeImage(new int[4][6][3], 6, 4, input);
    assertEquals(String.format("Image loaded from: %s\nBlur effect applied!\n"
        + "Image saved at: %s\n", input, output),
        run(String.format("load %s\nblur\nsave %s\nq\n", input, output)));
    // JPEG is lossy, so only the saved size is checked, not the pixels.
    BufferedImage saved = ImageIO.read(new File(output));
    assertEquals(6, saved.getWidth());
    assertEquals(4, saved.getHeight());
  }

  @Test
  public void testUnknownCommandIsPrinted() throws IOException {
    // An unknown command is reported as a printed message ending in the platform line separator.
    assertEquals(String.format("Invalid function: blurr%n"), run("blurr\n"));
  }
}
