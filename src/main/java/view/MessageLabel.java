package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * This class manages the Message Label that gets prompted if any task
 * is performed on the application.
 */
class MessageLabel extends JLabel {

  private static final long serialVersionUID = 6562699913624079452L;

  /**
   * Sets the message passed from the operations and customize its font style
   * and  color and adds it to the application from the top.
   * @param message the message to be displayed
   * @param container the container of main application
   * @throws IllegalArgumentException message and container cannot be null
   */
  void displayMessage(String message, Container container) throws IllegalArgumentException {

    if (message == null) {
      throw new IllegalArgumentException("Message to be displayed cannot be null");
    }

    if (container == null) {
      throw new IllegalArgumentException("Container cannot be null");
    }

    setText(message);
    // Red bold text set on each call, so every message looks the same.
    setForeground(Color.RED);
    setFont(new Font("Serif", Font.BOLD, 20));
    // Adds to the NORTH slot, which applies only with BorderLayout; the same label is reused, so
    // one message shows at a time.
    container.add(this, BorderLayout.NORTH);
    container.setVisible(true);
  }
}
