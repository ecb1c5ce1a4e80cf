package view;

import controller.Features;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A scrollable panel that loads the image into the panel.
 */
class ImagePanel extends JPanel {

  private static final long serialVersionUID = 7634543721804874586L;

  /**
   * Create a scrollable panel and adds it to the given container.
   * @param container the container of main application
   * @throws IllegalArgumentException container cannot be null
   */
  ImagePanel(Container container) throws IllegalArgumentException {

    if (container == null) {
      throw new IllegalArgumentException("Container cannot be null");
    }

    // The panel wraps itself in a scroll pane, and the pane, not the panel, goes into the
    // container.
    JScrollPane scrollPane = new JScrollPane(this);
    scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    container.add(scrollPane);
  }

  /**
   * This method loads the image into the Image Panel and if shouldListen
   * is set to true, it also adds a mouse listener to it to listen for mouse clicks,
   * draws a border along the edges of image exactly covering the image size and
   * draws the current generated pattern onto the image.
   * The mouse listener listens for mouse clicks (right and left) and
   * uses {@code exchangePixel(int x, int y)} method to change the DMC option for
   * pixel on (x, y) coordinate of an image.
   * @param bufferedImage the image in the form of {@link BufferedImage}
   * @param features the feature that define the functionality of application
   * @param shouldListen tells whether the image should listen to mouse clicks or not
   * @throws IllegalArgumentException image and features cannot be null
   */
  void loadImage(BufferedImage bufferedImage, Features features,
                        boolean shouldListen) throws IllegalArgumentException {

    if (bufferedImage == null) {
      throw new IllegalArgumentException("Image cannot be null");
    }

    if (features == null) {
      throw new IllegalArgumentException("Features cannot be null");
    }

    // to remove previous image from panel if exits
    removeAll();

    // A fresh label on each load, so listeners from an earlier image are not carried over.
    JLabel imageLabel = new JLabel();

    // Draws the pattern and listens for clicks only if it should Listen
    if (shouldListen) {

      // Adding mouse listener
      imageLabel.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
          // Click coordinates within the label are passed on 1-based, x horizontal and y vertical.
          features.exchangePixel(e.getX() + 1, e.getY() + 1);
        }
      });

      // Drawing goes into the given image itself, so the caller's image keeps the border and
      // pattern text afterwards.
      Graphics graphics = bufferedImage.getGraphics();

      // drawing the border
      graphics.drawRect(0, 0, bufferedImage.getWidth() - 1, bufferedImage.getHeight() - 1);
      // The border is drawn before black is set, so it uses the color the graphics context starts
      // with.
      graphics.setColor(Color.BLACK);

      // Split string by new line symbol to get different rows
      String[] patternData = features.getImagePattern().split("\n");

      // Setting the font of provided size
      int fontHeight = bufferedImage.getWidth() / patternData[0].length();
      // One square cell per character of the first row; e.g. 600 pixels and 30 characters give 20.
      // An empty first row divides by zero. The first baseline sits at 90% of a cell, e.g. 18 for
      // 20.
      graphics.setFont(new Font("Serif", Font.BOLD, fontHeight));

      // x denotes the width of the pattern grid
      int x = 0;

      // y denotes the height of the pattern grid
      int y = (fontHeight * 9) / 10;

      // Loop over each row of pattern to load it in image
      for (String datum : patternData) {

        // loading individual char to their position in the pattern
        for (int j = 0; j < datum.length(); j++) {
          // Each character advances one cell to the right; x and y reset per row.
          graphics.drawString(String.valueOf(datum.charAt(j)), x, y);
          // changing the x as grid advances to next column
          x += fontHeight;
        }

        // changing the x to starting coordinate for next row
        x = 0;

        // changing the y to the new row
        y += fontHeight;
      }
      graphics.drawImage(bufferedImage, 0, 0, null);
      graphics.dispose();
    }

    // setting the icon for loaded image and adding it to panel
    imageLabel.setIcon(new ImageIcon(bufferedImage));
    add(imageLabel);
    // Lays out and repaints after replacing the label so the old image is not left on screen.
    revalidate();
    repaint();

    // displaying the image on panel
    setVisible(true);
  }
}
