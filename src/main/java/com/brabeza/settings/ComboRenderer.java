/*
 * Renders each list or combo item as a label with its text and the icon that ImagePickerDialog
 * gives for that text. The same label is reused for every cell.
 */
package com.brabeza.settings;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Shows each image name of the image picker's box with its icon.
 */
public class ComboRenderer extends JLabel implements ListCellRenderer<Object> {

    public ComboRenderer() {
        // A JLabel paints no background unless it is opaque, so without this the selection colour
        // would not show.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        setText(String.valueOf(value));
        setIcon(ImagePickerDialog.getIcon(String.valueOf(value)));
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        return this;
    }
}
