/*
 * Lays out options controls in a BoxLayout along the given axis, at a fixed preferred and maximum
 * size, left aligned. Each add method builds a control, appends it after those added before, and
 * returns it so the caller can keep it or attach listeners.
 */
package com.brabeza.settings;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A panel of the options dialog, of a given size, that lays out its controls along an axis.
 */
public class OptionsPanel extends JPanel {

    public OptionsPanel(Dimension size, int axis) {
        // BoxLayout must be given the container it lays out, so it is built with this panel and
        // set here.
        setLayout(new BoxLayout(this, axis));
        setPreferredSize(size);
        // Setting the maximum size too keeps a BoxLayout parent from stretching the panel beyond
        // its preferred size.
        setMaximumSize(size);
        setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    /** A radio button whose action command is its text. */
    public JRadioButton addRadioButton(String text, boolean selected) {
        JRadioButton button = new JRadioButton(text, selected);
        // With the action command equal to the text, a button group's selection can be read back
        // as the chosen text.
        button.setActionCommand(text);
        add(button);
        return button;
    }

    public JLabel addLabel(String text) {
        JLabel label = new JLabel(text);
        add(label);
        return label;
    }

    public NumberField addNumberField(String value, int min, int max, int columns) {
        NumberField field = new NumberField(value, min, max, columns);
        add(field);
        return field;
    }

    public JComboBox addComboBox(Vector<String> items, String selected) {
        JComboBox<String> box = new JComboBox<String>(items);
        box.setSelectedItem(selected);
        add(box);
        return box;
    }

    public JCheckBox addCheckBox(String text, boolean selected) {
        JCheckBox box = new JCheckBox(text, selected);
        add(box);
        return box;
    }

    public JLabel addIconLabel(String text, ImageIcon icon) {
        JLabel label = new JLabel(text, icon, JLabel.LEADING);
        add(label);
        return label;
    }

    public void addComponent(Component component) {
        add(component);
    }

    public void addComponents(Component[] components) {
        for (Component component : components) {
            add(component);
        }
    }
}
